/*
 * Inflates or binds the payment-card layout and returns one object holding its card input widget,
 * progress bar and save button as typed, non-null references. Both inflate overloads end in bind,
 * which checks the three ids in sequence and throws naming the first one absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.stripe.android.view.CardInputWidget;

public final class FragmentCreatePaymentMethodBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot and typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardInputWidget creditCardInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CapsulePrimaryViewButton saveCardButton;

  private FragmentCreatePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardInputWidget creditCardInput, @NonNull ProgressBar progressBar,
      @NonNull CapsulePrimaryViewButton saveCardButton) {
    this.rootView = rootView;
    this.creditCardInput = creditCardInput;
    this.progressBar = progressBar;
    this.saveCardButton = saveCardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays manual, done by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls into the error report, with id
    // left at the lookup that failed.
    missingId: {
      id = R.id.credit_card_input;
      CardInputWidget creditCardInput = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_card_button;
      CapsulePrimaryViewButton saveCardButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCardButton == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCreatePaymentMethodBinding((ConstraintLayout) rootView, creditCardInput,
          progressBar, saveCardButton);
    }
    // If save_card_button were missing, id would hold it and the message would end with its full
    // name in id/save_card_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
