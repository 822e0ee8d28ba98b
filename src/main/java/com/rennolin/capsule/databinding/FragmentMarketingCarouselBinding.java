/*
 * Builds a typed holder for the marketing carousel screen from the fragment_marketing_carousel
 * layout: a ViewPager2, a pager position indicator and a get-started button under a
 * ConstraintLayout root. The inflate overloads delegate to bind, which requires all three ids and
 * throws, naming the first one that is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.pagerindicator.CapsulePagerIndicatorView;

public final class FragmentMarketingCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CapsulePagerIndicatorView carouselPositionIndicator;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final ViewPager2 marketingCarousel;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentMarketingCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull CapsulePagerIndicatorView carouselPositionIndicator,
      @NonNull Button getStartedButton, @NonNull ViewPager2 marketingCarousel) {
    this.rootView = rootView;
    this.carouselPositionIndicator = carouselPositionIndicator;
    this.getStartedButton = getStartedButton;
    this.marketingCarousel = marketingCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root; attaching, if
    // asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_marketing_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go indicator, then button, then pager. If only the pager is missing, id is
    // R.id.marketing_carousel when the third break leaves the block.
    missingId: {
      id = R.id.carousel_position_indicator;
      CapsulePagerIndicatorView carouselPositionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselPositionIndicator == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.marketing_carousel;
      ViewPager2 marketingCarousel = ViewBindings.findChildViewById(rootView, id);
      if (marketingCarousel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups have succeeded.
      return new FragmentMarketingCarouselBinding((ConstraintLayout) rootView,
          carouselPositionIndicator, getStartedButton, marketingCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
