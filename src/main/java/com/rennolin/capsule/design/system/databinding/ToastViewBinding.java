/*
 * Typed access to the views of the toast_view layout: a ConstraintLayout root holding the action
 * and message text views, the gradient image and the snackbar_content card. Both inflate overloads
 * inflate the layout, attach it to the parent only on request, and pass the root to bind. bind
 * looks up each child by ID and builds the binding, or throws NullPointerException naming the
 * first ID it could not find.
 */
package com.rennolin.capsule.design.system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.design.system.R;
import com.google.android.material.card.MaterialCardView;

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialCardView snackbarContent;

  private ToastViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ImageView gradient, @NonNull TextView message,
      @NonNull MaterialCardView snackbarContent) {
    this.rootView = rootView;
    this.action = action;
    this.gradient = gradient;
    this.message = message;
    this.snackbarContent = snackbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than the parent;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.snackbar_content;
      MaterialCardView snackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ToastViewBinding((ConstraintLayout) rootView, action, gradient, message,
          snackbarContent);
    }
    // id still holds the ID of the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
