/*
 * Binds fragment_add_delivery_confirmation: a ConstraintLayout screen with a header, two custom
 * buttons in a LinearLayoutCompat container, a ComposeView loading area, and an error section made
 * of a divider, a group and an included error_view. bind walks eight ids in a fixed order and
 * turns the included error_view into a nested ErrorViewBinding on the way. It constructs the
 * binding only after every lookup succeeds; any gap throws a NullPointerException naming the
 * resource. inflate builds the tree and forwards to bind.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsuleOutlineViewButton;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

public final class FragmentAddDeliveryConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final CapsulePrimaryViewButton confirmDoormanButton;

  /**
   * Held as a plain View; bind applies no type beyond View to it.
   */
  @NonNull
  public final View errorDivider;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearLayout errorViewGroup;

  /**
   * The binding only locates this ComposeView and sets no content on it.
   */
  @NonNull
  public final ComposeView loadingScreen;

  @NonNull
  public final CapsuleOutlineViewButton noDoormanButton;

  @NonNull
  public final TextView orderSummaryHeader;

  private FragmentAddDeliveryConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsContainer,
      @NonNull CapsulePrimaryViewButton confirmDoormanButton, @NonNull View errorDivider,
      @NonNull ErrorViewBinding errorView, @NonNull LinearLayout errorViewGroup,
      @NonNull ComposeView loadingScreen, @NonNull CapsuleOutlineViewButton noDoormanButton,
      @NonNull TextView orderSummaryHeader) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.confirmDoormanButton = confirmDoormanButton;
    this.errorDivider = errorDivider;
    this.errorView = errorView;
    this.errorViewGroup = errorViewGroup;
    this.loadingScreen = loadingScreen;
    this.noDoormanButton = noDoormanButton;
    this.orderSummaryHeader = orderSummaryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used at inflation; attachment waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.fragment_add_delivery_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeliveryConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // On failure, the message for this lookup ends in id/buttonsContainer, matching the id as
      // written in the layout.
      id = R.id.buttonsContainer;
      LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.confirm_doorman_button;
      // findChildViewById returns the view typed as the declared variable, so if this id belongs
      // to a different widget class the implicit cast throws ClassCastException rather than
      // reaching the missing-view path.
      CapsulePrimaryViewButton confirmDoormanButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDoormanButton == null) {
        break missingId;
      }

      id = R.id.error_divider;
      View errorDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorDivider == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // A view missing inside the include throws from ErrorViewBinding.bind with that inner id,
      // before error_view_group and the later ids are checked.
      ErrorViewBinding errorViewBinding = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_group;
      LinearLayout errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ComposeView loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.no_doorman_button;
      CapsuleOutlineViewButton noDoormanButton = ViewBindings.findChildViewById(rootView, id);
      if (noDoormanButton == null) {
        break missingId;
      }

      // This is the last check: with only the header absent, all seven earlier lookups succeed and
      // the message names order_summary_header.
      id = R.id.order_summary_header;
      TextView orderSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryHeader == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which matches the lookup order, with the nested
      // binding in the error_view slot.
      return new FragmentAddDeliveryConfirmationBinding((ConstraintLayout) rootView,
          buttonsContainer, confirmDoormanButton, errorDivider, errorViewBinding, errorViewGroup,
          loadingScreen, noDoormanButton, orderSummaryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
