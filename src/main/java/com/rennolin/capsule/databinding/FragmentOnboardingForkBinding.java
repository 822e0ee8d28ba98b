/*
 * Binds the onboarding fork layout, a LinearLayout root holding a navigation row, a title and two
 * MaterialCardView choices, to typed fields. The inflate overloads load
 * R.layout.fragment_onboarding_fork and defer to bind. bind looks up the four children by ID in
 * order and throws on the first missing one. The two cards share a type, so callers tell them
 * apart only by field.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.onboarding.OnboardingNavigationRowView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentOnboardingForkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OnboardingNavigationRowView navigationRow;

  @NonNull
  public final MaterialCardView noPrescriptionForkButton;

  @NonNull
  public final TextView onboardingForkTitle;

  @NonNull
  public final MaterialCardView transferForkButton;

  /**
   * Called only from bind after all four lookups have succeeded, so no argument is null.
   */
  private FragmentOnboardingForkBinding(@NonNull LinearLayout rootView,
      @NonNull OnboardingNavigationRowView navigationRow,
      @NonNull MaterialCardView noPrescriptionForkButton, @NonNull TextView onboardingForkTitle,
      @NonNull MaterialCardView transferForkButton) {
    this.rootView = rootView;
    this.navigationRow = navigationRow;
    this.noPrescriptionForkButton = noPrescriptionForkButton;
    this.onboardingForkTitle = onboardingForkTitle;
    this.transferForkButton = transferForkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingForkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingForkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view passed to bind is the layout root; attaching, if asked for,
    // follows by hand.
    View root = inflater.inflate(R.layout.fragment_onboarding_fork, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingForkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run navigation_row, no_prescription_fork_button, onboarding_fork_title,
    // transfer_fork_button; if only the last is absent, the first three are found and dropped and
    // id ends as R.id.transfer_fork_button.
    missingId: {
      id = R.id.navigation_row;
      OnboardingNavigationRowView navigationRow = ViewBindings.findChildViewById(rootView, id);
      if (navigationRow == null) {
        break missingId;
      }

      id = R.id.no_prescription_fork_button;
      MaterialCardView noPrescriptionForkButton = ViewBindings.findChildViewById(rootView, id);
      if (noPrescriptionForkButton == null) {
        break missingId;
      }

      id = R.id.onboarding_fork_title;
      TextView onboardingForkTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingForkTitle == null) {
        break missingId;
      }

      id = R.id.transfer_fork_button;
      MaterialCardView transferForkButton = ViewBindings.findChildViewById(rootView, id);
      if (transferForkButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentOnboardingForkBinding((LinearLayout) rootView, navigationRow,
          noPrescriptionForkButton, onboardingForkTitle, transferForkButton);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
