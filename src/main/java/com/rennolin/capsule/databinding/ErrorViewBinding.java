/*
 * Binds the error_view layout: a LinearLayout root holding an icon, a title, a body and left and
 * right action texts. bind looks up the five children in a fixed order and builds the binding only
 * when all are present. FragmentAccountInfoBinding and FragmentAddDeliveryConfirmationBinding call
 * this bind on their included error_view, so a child missing here surfaces as their failure too.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorActionLeft;

  @NonNull
  public final TextView errorActionRight;

  @NonNull
  public final TextView errorBody;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTitle;

  private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView errorActionLeft,
      @NonNull TextView errorActionRight, @NonNull TextView errorBody,
      @NonNull ImageView errorIcon, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorActionLeft = errorActionLeft;
    this.errorActionRight = errorActionRight;
    this.errorBody = errorBody;
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, the root is added
    // afterwards with addView.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is action left, action right, body, icon, title. For example, with body and
      // title both absent, the two actions resolve, body fails first and the message names
      // error_body.
      id = R.id.error_action_left;
      TextView errorActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (errorActionLeft == null) {
        break missingId;
      }

      id = R.id.error_action_right;
      TextView errorActionRight = ViewBindings.findChildViewById(rootView, id);
      if (errorActionRight == null) {
        break missingId;
      }

      id = R.id.error_body;
      TextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null, which is what lets every
      // field be marked NonNull.
      return new ErrorViewBinding((LinearLayout) rootView, errorActionLeft, errorActionRight,
          errorBody, errorIcon, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
