package com.rennolin.capsule.design.system

import android.content.Context
import android.content.Intent
import com.airbnb.android.showkase.models.Showkase
import com.airbnb.android.showkase.models.ShowkaseElementsMetadata
import com.airbnb.android.showkase.models.ShowkaseProvider
import com.airbnb.android.showkase.ui.ShowkaseBrowserActivity

/**
 * Builds the intent that opens the [ShowkaseBrowserActivity] for this module.
 * @param context: the context required to open the activity
 * @return the [Intent] that opens the browser for this module.
 */
public fun Showkase.getBrowserIntent(context: Context): Intent {
    return Intent(context, ShowkaseBrowserActivity::class.java).apply {
            // Showkase reads this extra to choose the root module. It must be ShowCaseRoot's fully
            // qualified name, so a rename or move leaves it stale.
            putExtra("SHOWKASE_ROOT_MODULE", "com.rennolin.capsule.design.system.ShowCaseRoot")
        }
}

/**
 * Returns the metadata for this module.
 * @return [ShowkaseElementsMetadata] for this module
 */
public val Showkase.metadata: ShowkaseElementsMetadata
    @Suppress("TooGenericExceptionCaught")
    get() {
        try {
            // The class is looked up by name, so this string must match ShowCaseRootCodegen's
            // fully qualified name.
            val showkaseProvider = Class.forName("com.rennolin.capsule.design.system.ShowCaseRootCodegen")
                .getDeclaredConstructor().newInstance() as ShowkaseProvider
            return showkaseProvider.metadata()
        } catch(e: ClassNotFoundException) {
            throw IllegalStateException(
                "The class wasn't generated correctly. Make sure that you have setup Showkase correctly " +
                        "by following the steps here - https://github.com/airbnb/Showkase#Installation."
            )
        }
    }
