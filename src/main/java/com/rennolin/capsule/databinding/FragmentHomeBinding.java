/*
 * Binds the fragment_home layout, whose root is a CoordinatorLayout holding a Compose alert
 * banner, an Epoxy list of prescriptions, an error card with an included error view, and progress
 * views. Callers obtain an instance through inflate or bind. Both end in bind, which resolves
 * every child by ID and builds the nested ErrorViewBinding for the included error layout. Every
 * field is filled before the private constructor runs. When any ID is absent, bind throws a
 * NullPointerException naming the first missing one.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. It is a CoordinatorLayout here, unlike
   * homeFragmentRoot, which is a ConstraintLayout found inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView alertBanner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final MaterialCardView errorCardView;

  @NonNull
  public final ErrorViewBinding errorView;

  /**
   * An inner ConstraintLayout looked up by ID. It is not the view getRoot returns, so code needing
   * the coordinator must use getRoot.
   */
  @NonNull
  public final ConstraintLayout homeFragmentRoot;

  @NonNull
  public final EpoxyRecyclerView prescriptionList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group; it is found and stored like any other child, alongside the
   * progressBar and progressOverlay it sits next to.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final View progressOverlay;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView alertBanner, @NonNull FrameLayout bannerContainer,
      @NonNull MaterialCardView errorCardView, @NonNull ErrorViewBinding errorView,
      @NonNull ConstraintLayout homeFragmentRoot, @NonNull EpoxyRecyclerView prescriptionList,
      @NonNull ProgressBar progressBar, @NonNull Group progressGroup,
      @NonNull View progressOverlay) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.bannerContainer = bannerContainer;
    this.errorCardView = errorCardView;
    this.errorView = errorView;
    this.homeFragmentRoot = homeFragmentRoot;
    this.prescriptionList = prescriptionList;
    this.progressBar = progressBar;
    this.progressGroup = progressGroup;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching is done separately below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it identifies which view was
    // missing. The checks run in field order, so a layout lacking both alert_banner and
    // progress_bar reports alert_banner.
    missingId: {
      id = R.id.alert_banner;
      ComposeView alertBanner = ViewBindings.findChildViewById(rootView, id);
      if (alertBanner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.error_card_view;
      MaterialCardView errorCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorCardView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Builds the nested binding from the view found under error_view. ErrorViewBinding.bind
      // works within that subtree to find the included layout's children.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.home_fragment_root;
      ConstraintLayout homeFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentRoot == null) {
        break missingId;
      }

      id = R.id.prescription_list;
      EpoxyRecyclerView prescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_group;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast requires the view passed to bind to be a
      // CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, alertBanner, bannerContainer,
          errorCardView, binding_errorView, homeFragmentRoot, prescriptionList, progressBar,
          progressGroup, progressOverlay);
    }
    // Reports the first absent child by resource name rather than by raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
