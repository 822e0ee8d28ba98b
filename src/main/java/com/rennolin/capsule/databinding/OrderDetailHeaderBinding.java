/*
 * Binds the order_detail_header layout. It exposes the status image and title, the description and
 * delivery date-time texts, and an OrderDetailProgressView under a ConstraintLayout root.
 * Construction always passes through bind, either directly on an existing view or via inflate.
 * bind reaches the private constructor only after all five ids have resolved. Callers update the
 * header by writing to these final view references and show it through getRoot.
 */
package com.rennolin.capsule.databinding;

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

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.orderdetail.content.OrderDetailProgressView;

public final class OrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryDateTime;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * The view with id order_progress_bar must be an OrderDetailProgressView or a subclass of it;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OrderDetailProgressView orderProgressBar;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusTitle;

  private OrderDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryDateTime, @NonNull TextView descriptionLabel,
      @NonNull OrderDetailProgressView orderProgressBar, @NonNull ImageView statusImage,
      @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.deliveryDateTime = deliveryDateTime;
    this.descriptionLabel = descriptionLabel;
    this.orderProgressBar = orderProgressBar;
    this.statusImage = statusImage;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_detail_header, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // The lookup order decides which id is reported when several are missing. With both
    // description_label and status_title absent, the error names description_label.
    missingId: {
      id = R.id.delivery_date_time;
      TextView deliveryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTime == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.order_progress_bar;
      OrderDetailProgressView orderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      return new OrderDetailHeaderBinding((ConstraintLayout) rootView, deliveryDateTime,
          descriptionLabel, orderProgressBar, statusImage, statusTitle);
    }
    // The message carries the resource name rather than the raw int, so the failing id can be read
    // directly in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
