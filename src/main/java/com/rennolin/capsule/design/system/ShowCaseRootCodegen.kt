package com.rennolin.capsule.design.system

import com.airbnb.android.showkase.annotation.ShowkaseRootCodegen
import com.airbnb.android.showkase.models.ShowkaseBrowserColor
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.airbnb.android.showkase.models.ShowkaseBrowserTypography
import com.airbnb.android.showkase.models.ShowkaseProvider
import com.rennolin.capsule.design.system.components.appbar.capsuleCenteredTopBarLogoPreviewDefaultGroupCapsuleCenteredTopBarLogoPreview
import com.rennolin.capsule.design.system.components.appbar.capsuleCenteredTopBarPreviewDefaultGroupCapsuleCenteredTopBarPreview
import com.rennolin.capsule.design.system.components.appbar.capsuleCenteredTopBarWithActionPreviewDefaultGroupCapsuleCenteredTopBarWithActionPreview
import com.rennolin.capsule.design.system.components.banner.alertBannerPreviewDefaultGroupAlertBannerPreview
import com.rennolin.capsule.design.system.components.banner.cTAAlertBannerDefaultGroupCTAAlertBanner
import com.rennolin.capsule.design.system.components.banner.dismissableAlertBannerDefaultGroupDismissableAlertBanner
import com.rennolin.capsule.design.system.components.buttons.capsuleOutlinedButtonPreviewDefaultGroupCapsuleOutlinedButtonPreview
import com.rennolin.capsule.design.system.components.buttons.capsulePrimaryButtonPreviewDefaultGroupCapsulePrimaryButtonPreview
import com.rennolin.capsule.design.system.components.buttons.capsulePrimaryButtonPreview2DefaultGroupCapsulePrimaryButtonPreview2
import com.rennolin.capsule.design.system.components.buttons.capsuleTooltipActionButtonPreviewDefaultGroupCapsuleTooltipActionButtonPreview
import com.rennolin.capsule.design.system.components.buttons.capsuleTooltipButtonPreviewDefaultGroupCapsuleTooltipButtonPreview
import com.rennolin.capsule.design.system.components.buttons.capsuleTooltipInfoButtonPreviewDefaultGroupCapsuleTooltipInfoButtonPreview
import com.rennolin.capsule.design.system.components.camera.cameraControlsTakePicturePreviewDefaultGroupCameraControlsTakePicturePreview
import com.rennolin.capsule.design.system.components.camera.captureCardFramePreviewDefaultGroupCaptureCardFramePreview
import com.rennolin.capsule.design.system.components.card.detailedCardPreviewDefaultGroupDetailedCardPreview
import com.rennolin.capsule.design.system.components.card.medCardPreviewDefaultGroupMedCardPreview
import com.rennolin.capsule.design.system.components.card.oTCCardPreviewDefaultGroupOTCCardPreview
import com.rennolin.capsule.design.system.components.card.transferCardPreviewDefaultGroupTransferCardPreview
import com.rennolin.capsule.design.system.components.menu.capsuleAccountMenuItemPreviewDefaultGroupCapsuleAccountMenuItemPreview
import com.rennolin.capsule.design.system.components.progress.capsuleLinearStepIndicatorPreviewDefaultGroupCapsuleLinearStepIndicatorPreview
import com.rennolin.capsule.design.system.components.search.capsuleEmptySearchPreviewDefaultGroupCapsuleEmptySearchPreview
import com.rennolin.capsule.design.system.components.search.capsuleSearchBoxOnPrimaryColorPreviewDefaultGroupCapsuleSearchBoxOnPrimaryColorPreview
import com.rennolin.capsule.design.system.components.search.capsuleSearchBoxPreviewDefaultGroupCapsuleSearchBoxPreview
import com.rennolin.capsule.design.system.components.search.capsuleSearchNonEmptyQueryPreviewDefaultGroupCapsuleSearchNonEmptyQueryPreview
import com.rennolin.capsule.design.system.components.snackBar.capsuleToastPreviewCapsuleToastCapsuleToast
import com.rennolin.capsule.design.system.components.textfield.capsuleAlternativeTextFieldLoadingPreviewDefaultGroupCapsuleAlternativeTextFieldLoadingPreview
import com.rennolin.capsule.design.system.components.textfield.capsuleAlternativeTextFieldPreviewDefaultGroupCapsuleAlternativeTextFieldPreview
import com.rennolin.capsule.design.system.components.textfield.capsuleAlternativeTextFieldWithErrorPreviewDefaultGroupCapsuleAlternativeTextFieldWithErrorPreview

/**
 * These counts describe the lists below: 28 composables without a preview parameter match the 28
 * entries in getShowkaseComponents. The zero color and typography counts match the two empty
 * lists. A mismatch leaves the annotation out of step with what the provider returns.
 */
@ShowkaseRootCodegen(
    numColors = 0,
    numComposablesWithPreviewParameter = 0,
    numComposablesWithoutPreviewParameter = 28,
    numTypography = 0
)
/**
 * Showkase.metadata loads this class by reflection through its fully qualified name and calls its
 * no-argument constructor. Renaming it, moving its package or adding constructor parameters breaks
 * that lookup at runtime rather than at compile time. The lookup throws ClassNotFoundException,
 * which is rethrown as IllegalStateException.
 */
class ShowCaseRootCodegen : ShowkaseProvider {
    override fun getShowkaseComponents(): List<ShowkaseBrowserComponent> {
        // Each entry is a ShowkaseBrowserComponent value imported from a components package, and
        // this list is everything the browser can show for this module. Adding a preview takes
        // three changes: an import above, an entry here, and a higher
        // numComposablesWithoutPreviewParameter in the annotation. Removing one needs the same
        // three edits in reverse, or the count no longer matches.
        return listOf(
            capsuleCenteredTopBarLogoPreviewDefaultGroupCapsuleCenteredTopBarLogoPreview,
            capsuleCenteredTopBarPreviewDefaultGroupCapsuleCenteredTopBarPreview,
            capsuleCenteredTopBarWithActionPreviewDefaultGroupCapsuleCenteredTopBarWithActionPreview,
            alertBannerPreviewDefaultGroupAlertBannerPreview,
            cTAAlertBannerDefaultGroupCTAAlertBanner,
            dismissableAlertBannerDefaultGroupDismissableAlertBanner,
            capsuleOutlinedButtonPreviewDefaultGroupCapsuleOutlinedButtonPreview,
            capsulePrimaryButtonPreviewDefaultGroupCapsulePrimaryButtonPreview,
            capsulePrimaryButtonPreview2DefaultGroupCapsulePrimaryButtonPreview2,
            capsuleTooltipActionButtonPreviewDefaultGroupCapsuleTooltipActionButtonPreview,
            capsuleTooltipButtonPreviewDefaultGroupCapsuleTooltipButtonPreview,
            capsuleTooltipInfoButtonPreviewDefaultGroupCapsuleTooltipInfoButtonPreview,
            cameraControlsTakePicturePreviewDefaultGroupCameraControlsTakePicturePreview,
            captureCardFramePreviewDefaultGroupCaptureCardFramePreview,
            detailedCardPreviewDefaultGroupDetailedCardPreview,
            medCardPreviewDefaultGroupMedCardPreview,
            oTCCardPreviewDefaultGroupOTCCardPreview,
            transferCardPreviewDefaultGroupTransferCardPreview,
            capsuleAccountMenuItemPreviewDefaultGroupCapsuleAccountMenuItemPreview,
            capsuleLinearStepIndicatorPreviewDefaultGroupCapsuleLinearStepIndicatorPreview,
            capsuleEmptySearchPreviewDefaultGroupCapsuleEmptySearchPreview,
            capsuleSearchBoxOnPrimaryColorPreviewDefaultGroupCapsuleSearchBoxOnPrimaryColorPreview,
            capsuleSearchBoxPreviewDefaultGroupCapsuleSearchBoxPreview,
            capsuleSearchNonEmptyQueryPreviewDefaultGroupCapsuleSearchNonEmptyQueryPreview,
            capsuleToastPreviewCapsuleToastCapsuleToast,
            capsuleAlternativeTextFieldLoadingPreviewDefaultGroupCapsuleAlternativeTextFieldLoadingPreview,
            capsuleAlternativeTextFieldPreviewDefaultGroupCapsuleAlternativeTextFieldPreview,
            capsuleAlternativeTextFieldWithErrorPreviewDefaultGroupCapsuleAlternativeTextFieldWithErrorPreview
        )
    }

    /**
     * No colors are registered, consistent with numColors = 0.
     */
    override fun getShowkaseColors(): List<ShowkaseBrowserColor> {
        return emptyList()
    }

    /**
     * No typography is registered, consistent with numTypography = 0.
     */
    override fun getShowkaseTypography(): List<ShowkaseBrowserTypography> {
        return emptyList()
    }
}
