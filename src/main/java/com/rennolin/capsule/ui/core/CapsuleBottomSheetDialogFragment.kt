/*
 * Shows a full-height bottom sheet dialog that hosts its own navigation graph and draws a Compose
 * top bar for whichever destination is current. onCreateDialog attaches a show listener that
 * expands the sheet and sets its draggability. It also attaches a key listener that sends the back
 * key to navigateUp. onViewCreated then takes the NavController from the child NavHostFragment and
 * rebuilds the toolbar on each destination change. Back handling and the toolbar icon read
 * navController, so they depend on onViewCreated having run. Subclasses change behaviour through
 * the open hooks for title, colour, draggability, sheet setup and navigation.
 */
package com.rennolin.capsule.ui.core

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.CapsuleBottomSheetDialogBinding
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBar
import com.rennolin.capsule.design.system.components.appbar.TopBarAction
import com.rennolin.capsule.ui.utils.navigateUpSafe
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class CapsuleBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val isDraggable = true
    private val binding by viewBinding(CapsuleBottomSheetDialogBinding::bind)

    /**
     * Set in onViewCreated from the child NavHostFragment; subclasses may reassign it, other
     * callers can only read it.
     */
    lateinit var navController: NavController
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog the app's BottomSheetStyle theme in place of the default bottom sheet
        // style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.capsule_bottom_sheet_dialog, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both listeners go on the dialog itself, so they cover every way the sheet is shown and
        // every back key press while it has focus.
        setToFullHeightWhenShown(dialog)
        setupBackPressListener(dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = (childFragmentManager.findFragmentById(R.id.bottom_sheet_nav_host) as NavHostFragment).navController

        // Each destination change calls setContent again, so the title, colour and back/close icon
        // are worked out afresh for the new back stack.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            setupToolbar(destination)
        }
    }

    open fun setupToolbar(destination: NavDestination) {
        binding.bottomSheetToolbar.setContent {
            CapsuleTheme {
                ToolBar(destination)
            }
        }
    }

    private fun setupBackPressListener(dialog: Dialog) {
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_DOWN) {
                navigateUp()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    open fun navigateUp() {
        // When navigateUpSafe returns false, the whole dialog is closed instead of moving within
        // the graph.
        if (!navController.navigateUpSafe()) {
            dismiss()
        }
    }

    /**
     * Prevent the bottom sheet dialog from being collapsed.
     * Change this method if need to allow collapsing or override [setupBottomSheetDialog]
     */
    private fun setToFullHeightWhenShown(dialog: Dialog) {
        // The sheet container is looked up and changed only once the dialog is shown, not while it
        // is being created.
        dialog.setOnShowListener { di ->
            setupBottomSheetDialog(di as BottomSheetDialog)
        }
    }

    open fun setupBottomSheetDialog(bottomSheetDialog: BottomSheetDialog) {
        setupFullHeight(bottomSheetDialog)
        // Reading through the open isDraggable() lets a subclass lock dragging without overriding
        // this method.
        setIsDraggable(bottomSheetDialog, isDraggable())
    }

    protected open fun isDraggable(): Boolean {
        return isDraggable
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The !! throws a NullPointerException if the dialog layout has no design_bottom_sheet
        // view.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.rennolin.capsule.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        //set full height
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet as tall as the dialog; if the view has no layout params,
        // the height is left unchanged.
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams

        // Expanded skips the collapsed peek position, so the sheet opens at full height straight
        // away.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        // Window height in pixels
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun setIsDraggable(
        bottomSheetDialog: BottomSheetDialog,
        isDraggableVal: Boolean,
    ) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.rennolin.capsule.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.isDraggable = isDraggableVal
    }

    @Composable
    open fun ToolBar(destination: NavDestination) {
        CapsuleCenteredTopBar(
            title = getTitleForDestination(destination)?.toString(),
            leadingIcon = getAppBarNavIcon(),
            backgroundColor = getToolBarBackgroundColor(destination),
        )
    }

    open fun getTitleForDestination(
        destination: NavDestination,
    ): CharSequence? = destination.label

    open fun getToolBarBackgroundColor(
        destination: NavDestination,
    ): Color = Color.White

    open fun getAppBarNavIcon(): TopBarAction = run {
        // No previous back stack entry means the sheet is on the first destination of its graph.
        val isFirstPage = navController.previousBackStackEntry == null
        TopBarAction(
            iconRes = if (!isFirstPage) R.drawable.ic_back_arrow else R.drawable.ic_close_20,
            onClick = {
                if (!isFirstPage) {
                    // Inner pages step back inside the graph; the first page uses navigateUp,
                    // which dismisses the dialog when navigateUpSafe returns false.
                    navController.navigateUp()
                } else {
                    navigateUp()
                }
            },
        )
    }

    /**
     * Publishes each request key and Bundle through setFragmentResult and then closes; a null or
     * empty map just closes.
     */
    fun dismiss(
        requestKeyToResultMap: Map<String, Bundle>? = null,
    ) {
        // Set fragment results before closing the modal
        requestKeyToResultMap?.let { results ->
            results.forEach { (requestKey, result) ->
                setFragmentResult(requestKey, result)
            }
        }
        // With no arguments, this resolves to the inherited DialogFragment dismiss, not to this
        // overload.
        dismiss()
    }
}
