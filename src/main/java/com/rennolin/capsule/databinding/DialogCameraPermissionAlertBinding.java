/*
 * Binds the dialog_camera_permission_alert layout, rooted in a FrameLayout, to three TextViews.
 * inflate creates the views and hands the root to bind. bind looks up alert_message,
 * dismiss_button and settings_button in that order, throwing NullPointerException that names the
 * first missing one.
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

public final class DialogCameraPermissionAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertMessage;

  /**
   * Both button fields are typed TextView, so a Button, which extends TextView, satisfies the
   * lookup in bind.
   */
  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView settingsButton;

  private DialogCameraPermissionAlertBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alertMessage, @NonNull TextView dismissButton,
      @NonNull TextView settingsButton) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.dismissButton = dismissButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPermissionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_camera_permission_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionAlertBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // All three views were found. rootView must be a FrameLayout here, not a ConstraintLayout,
      // for the cast to succeed.
      return new DialogCameraPermissionAlertBinding((FrameLayout) rootView, alertMessage,
          dismissButton, settingsButton);
    }
    // A layout with alert_message but no dismiss_button arrives here with id set to
    // R.id.dismiss_button, even if settings_button is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
