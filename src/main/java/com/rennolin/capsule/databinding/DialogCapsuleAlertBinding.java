/*
 * Binds the dialog_capsule_alert layout, rooted in a FrameLayout, to its alert_message and
 * positive_button TextViews. bind checks them in that order and throws NullPointerException naming
 * the first one absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class DialogCapsuleAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same R.id.alert_message constant as the camera permission dialog binding. bind
   * searches only under the root it is given, so each binding finds the view in its own layout.
   */
  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView positiveButton;

  private DialogCapsuleAlertBinding(@NonNull FrameLayout rootView, @NonNull TextView alertMessage,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCapsuleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCapsuleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_capsule_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCapsuleAlertBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Both views were found, and the cast requires rootView to be a FrameLayout.
      return new DialogCapsuleAlertBinding((FrameLayout) rootView, alertMessage, positiveButton);
    }
    // If positive_button is the one missing, id is R.id.positive_button and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
