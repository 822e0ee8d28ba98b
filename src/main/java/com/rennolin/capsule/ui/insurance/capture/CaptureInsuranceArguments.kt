/*
 * Supplies a fragment's arguments Bundle as a no-argument function, throwing IllegalStateException
 * when the fragment has no arguments set.
 */
package com.rennolin.capsule.ui.insurance.capture

import android.os.Bundle
import androidx.fragment.app.Fragment

class CaptureInsuranceArguments(
    private val fragment: Fragment
) : () -> Bundle {

    override operator fun invoke(): Bundle {

        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
