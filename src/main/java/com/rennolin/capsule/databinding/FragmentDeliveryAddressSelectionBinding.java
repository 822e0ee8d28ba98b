/*
 * Binds the delivery-address selection layout. inflate builds the view tree, bind finds each
 * required child by ID, and the private constructor stores them in public final fields. The
 * error_view child is wrapped in its own ErrorViewBinding, and that nested binding is exposed in
 * place of a bare View. errorViewGroup is a ConstraintLayout Group, a helper that sets visibility
 * on the views it references. Any missing view makes bind throw a NullPointerException that names
 * it.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

public final class FragmentDeliveryAddressSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView addressList;

  @NonNull
  public final CapsulePrimaryViewButton continueButton;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final View errorViewDivider;

  @NonNull
  public final Group errorViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * errorView arrives already as an ErrorViewBinding, so callers reach the error layout's children
   * through it rather than by their own lookups.
   */
  private FragmentDeliveryAddressSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView addressList, @NonNull CapsulePrimaryViewButton continueButton,
      @NonNull ErrorViewBinding errorView, @NonNull View errorViewDivider,
      @NonNull Group errorViewGroup, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.continueButton = continueButton;
    this.errorView = errorView;
    this.errorViewDivider = errorViewDivider;
    this.errorViewGroup = errorViewGroup;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so passing true with a null parent
    // fails on that call.
    View root = inflater.inflate(R.layout.fragment_delivery_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.address_list;
      EpoxyRecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.continue_button;
      CapsulePrimaryViewButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The wrap happens as soon as error_view is found, before the remaining lookups. If a later
      // view is missing, this nested binding is dropped when bind throws.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_divider;
      View errorViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDivider == null) {
        break missingId;
      }

      id = R.id.error_view_group;
      Group errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDeliveryAddressSelectionBinding((ConstraintLayout) rootView, addressList,
          continueButton, binding_errorView, errorViewDivider, errorViewGroup, progressBar);
    }
    // id still holds the first missing ID in lookup order, for example progress_bar when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
