package com.rennolin.capsule.ui.utils

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Epoxy holder whose views are looked up by id on first read, through `by bind(id)`.
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var rootView: View
        private set

    override fun bindView(itemView: View) {
        rootView = itemView
    }

    protected fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> =
        ViewById(id)

    /**
     * Finds the view once per holder and keeps it.
     */
    private class ViewById<V : View>(@IdRes private val id: Int) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        private var view: V? = null

        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V =
            view ?: thisRef.rootView.findViewById<V>(id)?.also { view = it }
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }
}
