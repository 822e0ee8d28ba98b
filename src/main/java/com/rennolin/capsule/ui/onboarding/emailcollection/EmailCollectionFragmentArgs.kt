/*
 * Converts the screen's single required argument, an OnboardingFlowState, to and from the two
 * forms Navigation stores arguments in: a Bundle and a SavedStateHandle. The write methods on the
 * instance and the read methods on the companion all use the key "onboarding_flow_state", so a
 * Bundle from toBundle can be read back by fromBundle, and a handle from toSavedStateHandle by
 * fromSavedStateHandle. The storage kind is picked at runtime from the class's interfaces.
 * Parcelable is checked before Serializable, and if the class is neither, every method throws
 * UnsupportedOperationException. The readers also reject a missing key or a stored null with
 * IllegalArgumentException.
 */
package com.rennolin.capsule.ui.onboarding.emailcollection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

/**
 * 이메일 수집 Fragment의 Safe Args 클래스
 */
data class EmailCollectionFragmentArgs(
    val onboardingFlowState: OnboardingFlowState
) : NavArgs {
    /**
     * The warning on the casts below is silenced because the isAssignableFrom checks let only the
     * cast that matches the class's real interfaces run.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            __result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            __result.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingFlowState::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same branch order as toBundle, so both forms store the value the same way.
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            __result.set("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
            __result.set("onboarding_flow_state", this.onboardingFlowState as Serializable)
        } else {
            throw UnsupportedOperationException(OnboardingFlowState::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailCollectionFragmentArgs {
            // Sets the class loader so the app's own argument class can be resolved when the
            // bundle unmarshals its contents.
            bundle.setClassLoader(EmailCollectionFragmentArgs::class.java.getClassLoader())
            val __onboardingFlowState : OnboardingFlowState?
            if (bundle.containsKey("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    // bundle.get returns an untyped value; a different type stored under this key
                    // makes this cast throw ClassCastException.
                    __onboardingFlowState = bundle.get("onboarding_flow_state") as OnboardingFlowState?
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, for example after putParcelable with
                // null, and that case is rejected as well.
                if (__onboardingFlowState == null) {
                    throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle without the key cannot produce an args object.
                throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
            return EmailCollectionFragmentArgs(__onboardingFlowState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EmailCollectionFragmentArgs {
            // Follows the same checks as fromBundle but reads from the handle, with no class
            // loader step.
            val __onboardingFlowState : OnboardingFlowState?
            if (savedStateHandle.contains("onboarding_flow_state")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    __onboardingFlowState =
                            savedStateHandle.get<Any?>("onboarding_flow_state") as
                                    OnboardingFlowState?
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, just as in fromBundle.
                if (__onboardingFlowState == null) {
                    throw IllegalArgumentException("Argument \"onboarding_flow_state\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_flow_state\" is missing and does not have an android:defaultValue")
            }
            return EmailCollectionFragmentArgs(__onboardingFlowState)
        }
    }
}
