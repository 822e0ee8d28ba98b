/*
 * Builds a typed holder for the main screen's views from the fragment_main layout, with a
 * FrameLayout root. The views are a navigation host, a Compose bottom navigation view, a progress
 * bar, a toast container, and the view-order button with its container, fade image and group. Both
 * inflate overloads call bind, which checks nine child ids in declaration order. bind either
 * returns an instance with every field set or throws, naming the first absent id. No public field
 * refers to the root itself, so the root is reachable only through getRoot.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.main.CapsuleViewOrderViewButton;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as FrameLayout rather than as plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView bottomNavigationComposeView;

  @NonNull
  public final FragmentContainerView containerNavHost;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout toastContainer;

  @NonNull
  public final CapsuleViewOrderViewButton viewOrderButton;

  @NonNull
  public final ConstraintLayout viewOrderButtonContainer;

  @NonNull
  public final ImageView viewOrderButtonFade;

  /**
   * The ConstraintLayout Group is found by id like any other child, so it must be present in the
   * layout even though it is a helper.
   */
  @NonNull
  public final Group viewOrderButtonGroup;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView bottomNavigationComposeView,
      @NonNull FragmentContainerView containerNavHost, @NonNull ConstraintLayout content,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout toastContainer,
      @NonNull CapsuleViewOrderViewButton viewOrderButton,
      @NonNull ConstraintLayout viewOrderButtonContainer, @NonNull ImageView viewOrderButtonFade,
      @NonNull Group viewOrderButtonGroup) {
    this.rootView = rootView;
    this.bottomNavigationComposeView = bottomNavigationComposeView;
    this.containerNavHost = containerNavHost;
    this.content = content;
    this.progressBar = progressBar;
    this.toastContainer = toastContainer;
    this.viewOrderButton = viewOrderButton;
    this.viewOrderButtonContainer = viewOrderButtonContainer;
    this.viewOrderButtonFade = viewOrderButtonFade;
    this.viewOrderButtonGroup = viewOrderButtonGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root comes back detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, and bind always
    // receives that root rather than parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent reaches this call
      // and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id gets reported. If both content and toast_container were
    // missing, the break after the content lookup fires first and the message names content,
    // because toast_container is never checked.
    missingId: {
      id = R.id.bottom_navigation_compose_view;
      ComposeView bottomNavigationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationComposeView == null) {
        break missingId;
      }

      id = R.id.container_nav_host;
      FragmentContainerView containerNavHost = ViewBindings.findChildViewById(rootView, id);
      if (containerNavHost == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toast_container;
      CoordinatorLayout toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      id = R.id.view_order_button;
      CapsuleViewOrderViewButton viewOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButton == null) {
        break missingId;
      }

      id = R.id.view_order_button_container;
      ConstraintLayout viewOrderButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButtonContainer == null) {
        break missingId;
      }

      id = R.id.view_order_button_fade;
      ImageView viewOrderButtonFade = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButtonFade == null) {
        break missingId;
      }

      id = R.id.view_order_button_group;
      Group viewOrderButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButtonGroup == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all nine lookups pass. A root of another ViewGroup
      // type that contains every id therefore yields ClassCastException, not the missing-id
      // message.
      return new FragmentMainBinding((FrameLayout) rootView, bottomNavigationComposeView,
          containerNavHost, content, progressBar, toastContainer, viewOrderButton,
          viewOrderButtonContainer, viewOrderButtonFade, viewOrderButtonGroup);
    }
    // Converts the stored numeric id into its resource name through rootView's Resources, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
