/*
 * Binds the early-access confirmation layout, a LinearLayout root with one required done button,
 * through the same inflate-then-bind path as the other bindings here.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

public final class FragmentEarlyAccessConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CapsulePrimaryViewButton doneButton;

  private FragmentEarlyAccessConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull CapsulePrimaryViewButton doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarlyAccessConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarlyAccessConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_early_access_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarlyAccessConfirmationBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly and throws at once, so no labeled block
    // is needed.
    int id = R.id.done_button;
    CapsulePrimaryViewButton doneButton = ViewBindings.findChildViewById(rootView, id);
    if (doneButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentEarlyAccessConfirmationBinding((LinearLayout) rootView, doneButton);
  }
}
