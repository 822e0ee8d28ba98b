/*
 * Wraps the active order detail layout, whose root view is itself the banner view. The inflate
 * overloads build the tree and pass it to bind, which needs no child lookups because the only
 * bound view is the root.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.home.content.activeorder.ActiveOrderBannerView;

/**
 * A view binding class for the layout file {@code R.layout.active_order_detail}.
 */
public final class ActiveOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ActiveOrderBannerView rootView;

  @NonNull
  public final ActiveOrderBannerView activeOrderBanner;

  private ActiveOrderDetailBinding(@NonNull ActiveOrderBannerView rootView,
      @NonNull ActiveOrderBannerView activeOrderBanner) {
    this.rootView = rootView;
    this.activeOrderBanner = activeOrderBanner;
  }

  @Override
  @NonNull
  public ActiveOrderBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.active_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrderDetailBinding bind(@NonNull View rootView) {
    // Without this check a null root would get through the casts, since casting null succeeds, and
    // produce a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ActiveOrderBannerView activeOrderBanner = (ActiveOrderBannerView) rootView;

    // Both fields point at the same object, so getRoot() and activeOrderBanner can be used in
    // place of each other. A root of any other type throws ClassCastException at the casts.
    return new ActiveOrderDetailBinding((ActiveOrderBannerView) rootView, activeOrderBanner);
  }
}
