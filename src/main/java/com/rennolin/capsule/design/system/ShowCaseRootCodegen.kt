/*
 * Supplies the Showkase component browser with the design system's previews: twenty-eight
 * composable preview entries and no colors or typography. The annotation records the same counts
 * that the three getters return. The metadata extension in this package finds this class by its
 * fully qualified name through reflection and builds it with the no-argument constructor. Renaming
 * or moving the class makes that lookup throw ClassNotFoundException, and giving it constructor
 * parameters makes it fail as well.
 */
package com.rennolin.capsule.design.system

import com.airbnb.android.showkase.annotation.ShowkaseRootCodegen
import com.airbnb.android.showkase.models.ShowkaseBrowserColor
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import com.airbnb.android.showkase.models.ShowkaseBrowserTypography
import com.airbnb.android.showkase.models.ShowkaseProvider
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBarLogoPreviewDefaultGroupCapsuleCenteredTopBarLogoPreview
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBarPreviewDefaultGroupCapsuleCenteredTopBarPreview
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBarWithActionPreviewDefaultGroupCapsuleCenteredTopBarWithActionPreview
import com.rennolin.capsule.design.system.components.banner.AlertBannerPreviewDefaultGroupAlertBannerPreview
import com.rennolin.capsule.design.system.components.banner.CTAAlertBannerDefaultGroupCTAAlertBanner
import com.rennolin.capsule.design.system.components.banner.DismissableAlertBannerDefaultGroupDismissableAlertBanner
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButtonPreviewDefaultGroupCapsuleOutlinedButtonPreview
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButtonPreviewDefaultGroupCapsulePrimaryButtonPreview
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButtonPreview2DefaultGroupCapsulePrimaryButtonPreview2
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipActionButtonPreviewDefaultGroupCapsuleTooltipActionButtonPreview
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipButtonPreviewDefaultGroupCapsuleTooltipButtonPreview
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipInfoButtonPreviewDefaultGroupCapsuleTooltipInfoButtonPreview
import com.rennolin.capsule.design.system.components.camera.CameraControlsTakePicturePreviewDefaultGroupCameraControlsTakePicturePreview
import com.rennolin.capsule.design.system.components.camera.CaptureCardFramePreviewDefaultGroupCaptureCardFramePreview
import com.rennolin.capsule.design.system.components.card.DetailedCardPreviewDefaultGroupDetailedCardPreview
import com.rennolin.capsule.design.system.components.card.MedCardPreviewDefaultGroupMedCardPreview
import com.rennolin.capsule.design.system.components.card.OTCCardPreviewDefaultGroupOTCCardPreview
import com.rennolin.capsule.design.system.components.card.TransferCardPreviewDefaultGroupTransferCardPreview
import com.rennolin.capsule.design.system.components.menu.CapsuleAccountMenuItemPreviewDefaultGroupCapsuleAccountMenuItemPreview
import com.rennolin.capsule.design.system.components.progress.CapsuleLinearStepIndicatorPreviewDefaultGroupCapsuleLinearStepIndicatorPreview
import com.rennolin.capsule.design.system.components.search.CapsuleEmptySearchPreviewDefaultGroupCapsuleEmptySearchPreview
import com.rennolin.capsule.design.system.components.search.CapsuleSearchBoxOnPrimaryColorPreviewDefaultGroupCapsuleSearchBoxOnPrimaryColorPreview
import com.rennolin.capsule.design.system.components.search.CapsuleSearchBoxPreviewDefaultGroupCapsuleSearchBoxPreview
import com.rennolin.capsule.design.system.components.search.CapsuleSearchNonEmptyQueryPreviewDefaultGroupCapsuleSearchNonEmptyQueryPreview
import com.rennolin.capsule.design.system.components.snackBar.CapsuleToastPreviewCapsuleToastCapsuleToast
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextFieldLoadingPreviewDefaultGroupCapsuleAlternativeTextFieldLoadingPreview
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextFieldPreviewDefaultGroupCapsuleAlternativeTextFieldPreview
import com.rennolin.capsule.design.system.components.textfield.CapsuleAlternativeTextFieldWithErrorPreviewDefaultGroupCapsuleAlternativeTextFieldWithErrorPreview

/**
 * These counts describe what the getters below return: 28 entries from getShowkaseComponents, none
 * of them taking a preview parameter, and empty lists for colors and typography. Keep the numbers
 * in step when a preview is added to or removed from the list.
 */
@ShowkaseRootCodegen(
    numColors = 0,
    numComposablesWithPreviewParameter = 0,
    numComposablesWithoutPreviewParameter = 28,
    numTypography = 0
)
/**
 * Implements ShowkaseProvider so the browser can ask it for components, colors and typography. It
 * holds no state, so every instance returns the same content and the reflective no-argument
 * construction needs nothing else.
 */
class ShowCaseRootCodegen : ShowkaseProvider {
    /**
     * Builds a new list on every call from the imported component objects, one per preview. A
     * preview composable that is absent from this list is not part of what this provider reports,
     * so adding one means adding its import, an entry here and raising the count in the
     * annotation.
     */
    override fun getShowkaseComponents(): List<ShowkaseBrowserComponent> {
        // Entries are grouped by package: three appbar, three banner, six buttons, two camera,
        // four card, one menu, one progress, four search, one snackBar and three textfield, 28 in
        // total, matching numComposablesWithoutPreviewParameter.
        return listOf(
            CapsuleCenteredTopBarLogoPreviewDefaultGroupCapsuleCenteredTopBarLogoPreview,
            CapsuleCenteredTopBarPreviewDefaultGroupCapsuleCenteredTopBarPreview,
            CapsuleCenteredTopBarWithActionPreviewDefaultGroupCapsuleCenteredTopBarWithActionPreview,
            AlertBannerPreviewDefaultGroupAlertBannerPreview,
            CTAAlertBannerDefaultGroupCTAAlertBanner,
            DismissableAlertBannerDefaultGroupDismissableAlertBanner,
            CapsuleOutlinedButtonPreviewDefaultGroupCapsuleOutlinedButtonPreview,
            CapsulePrimaryButtonPreviewDefaultGroupCapsulePrimaryButtonPreview,
            CapsulePrimaryButtonPreview2DefaultGroupCapsulePrimaryButtonPreview2,
            CapsuleTooltipActionButtonPreviewDefaultGroupCapsuleTooltipActionButtonPreview,
            CapsuleTooltipButtonPreviewDefaultGroupCapsuleTooltipButtonPreview,
            CapsuleTooltipInfoButtonPreviewDefaultGroupCapsuleTooltipInfoButtonPreview,
            CameraControlsTakePicturePreviewDefaultGroupCameraControlsTakePicturePreview,
            CaptureCardFramePreviewDefaultGroupCaptureCardFramePreview,
            DetailedCardPreviewDefaultGroupDetailedCardPreview,
            MedCardPreviewDefaultGroupMedCardPreview,
            OTCCardPreviewDefaultGroupOTCCardPreview,
            TransferCardPreviewDefaultGroupTransferCardPreview,
            CapsuleAccountMenuItemPreviewDefaultGroupCapsuleAccountMenuItemPreview,
            CapsuleLinearStepIndicatorPreviewDefaultGroupCapsuleLinearStepIndicatorPreview,
            CapsuleEmptySearchPreviewDefaultGroupCapsuleEmptySearchPreview,
            CapsuleSearchBoxOnPrimaryColorPreviewDefaultGroupCapsuleSearchBoxOnPrimaryColorPreview,
            CapsuleSearchBoxPreviewDefaultGroupCapsuleSearchBoxPreview,
            CapsuleSearchNonEmptyQueryPreviewDefaultGroupCapsuleSearchNonEmptyQueryPreview,
            CapsuleToastPreviewCapsuleToastCapsuleToast,
            CapsuleAlternativeTextFieldLoadingPreviewDefaultGroupCapsuleAlternativeTextFieldLoadingPreview,
            CapsuleAlternativeTextFieldPreviewDefaultGroupCapsuleAlternativeTextFieldPreview,
            CapsuleAlternativeTextFieldWithErrorPreviewDefaultGroupCapsuleAlternativeTextFieldWithErrorPreview
        )
    }

    /**
     * Returns an empty list on each call, matching numColors = 0, so no color swatches are
     * registered.
     */
    override fun getShowkaseColors(): List<ShowkaseBrowserColor> {
        return emptyList()
    }

    /**
     * Returns an empty list on each call, matching numTypography = 0, so no text styles are
     * registered.
     */
    override fun getShowkaseTypography(): List<ShowkaseBrowserTypography> {
        return emptyList()
    }
}
