/*
 * Epoxy model for a divider row that inflates home_one_year_divider.
 */
package com.rennolin.capsule.ui.home.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder

abstract class YearOldHeaderModel :
    EpoxyModelWithHolder<YearOldHeaderModel.InfoLabelViewHolder>() {


    override fun getDefaultLayout(): Int = R.layout.home_one_year_divider

    /**
     * The holder binds no views, so every row of this model looks the same.
     */
    class InfoLabelViewHolder : KotlinEpoxyHolder()
}
