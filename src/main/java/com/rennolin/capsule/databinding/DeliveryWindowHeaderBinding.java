/*
 * Binds the delivery_window_header layout to its ConstraintLayout root and the one TextView with
 * id delivery_window_day_string. inflate creates the views and passes the root to bind, which
 * throws NullPointerException naming that id if the view is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class DeliveryWindowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under delivery_window_day_string. bind assigns it as a TextView, so a
   * view of another class with that id throws ClassCastException.
   */
  @NonNull
  public final TextView deliveryWindowDayString;

  private DeliveryWindowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryWindowDayString) {
    this.rootView = rootView;
    this.deliveryWindowDayString = deliveryWindowDayString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryWindowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryWindowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.delivery_window_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryWindowHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so any exception below names delivery_window_day_string.
      id = R.id.delivery_window_day_string;
      TextView deliveryWindowDayString = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowDayString == null) {
        break missingId;
      }

      // Reached once the TextView is found, and rootView must be a ConstraintLayout for the cast.
      return new DeliveryWindowHeaderBinding((ConstraintLayout) rootView, deliveryWindowDayString);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
