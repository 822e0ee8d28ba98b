/*
 * Builds the navigation action from the education screen to the code screen, packing the params
 * under "args" with the same Parcelable-then-Serializable order that MFAEducationFragmentArgs uses
 * to read them. The private constructor and private action class leave the companion factory as
 * the only way to obtain it.
 */
package com.rennolin.capsule.ui.mfa.education

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentParams
import java.io.Serializable

class MFAEducationFragmentDirections private constructor() {
    private data class ActionMFAEducationFragmentToMFACodeFragment(
        val args: MFACodeFragmentParams,
    ) : NavDirections {
        override val actionId: Int = R.id.action_MFAEducationFragment_to_MFACodeFragment

        /**
         * Recomputed on every read, so each access returns a fresh Bundle rather than a shared
         * one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MFACodeFragmentParams::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(MFACodeFragmentParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns only the NavDirections interface, so callers cannot reach the private data class
         * or its args.
         */
        fun actionMFAEducationFragmentToMFACodeFragment(
            args: MFACodeFragmentParams,
        ): NavDirections = ActionMFAEducationFragmentToMFACodeFragment(args)
    }
}
