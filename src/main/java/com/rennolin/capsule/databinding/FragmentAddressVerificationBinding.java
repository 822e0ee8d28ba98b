/*
 * Wraps the inflated fragment_address_verification layout, whose root is a ScrollView, in an
 * object with a save button and two bindings of the same included item layout. inflate creates the
 * tree and hands its root to bind, which checks the three ids in order and throws on the first one
 * absent. The two included items are bound separately, so each field holds its own
 * ListItemAddressVerificationBinding over a different subtree.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

/**
 * Unlike the other bindings here, the root is a ScrollView, and getRoot returns it typed as such.
 */
public final class FragmentAddressVerificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * enteredAddress and suggestedAddress share one binding class but are found under different ids,
   * so each reaches only the views of its own included item.
   */
  @NonNull
  public final ListItemAddressVerificationBinding enteredAddress;

  @NonNull
  public final CapsulePrimaryViewButton saveAddressButton;

  @NonNull
  public final ListItemAddressVerificationBinding suggestedAddress;

  private FragmentAddressVerificationBinding(@NonNull ScrollView rootView,
      @NonNull ListItemAddressVerificationBinding enteredAddress,
      @NonNull CapsulePrimaryViewButton saveAddressButton,
      @NonNull ListItemAddressVerificationBinding suggestedAddress) {
    this.rootView = rootView;
    this.enteredAddress = enteredAddress;
    this.saveAddressButton = saveAddressButton;
    this.suggestedAddress = suggestedAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root, not the parent; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_address_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressVerificationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view. Example: if
    // save_address_button is absent, the break happens there and suggested_address is never looked
    // up.
    missingId: {
      id = R.id.entered_address;
      View enteredAddress = ViewBindings.findChildViewById(rootView, id);
      if (enteredAddress == null) {
        break missingId;
      }
      // Binds the first included item as soon as its root is found, before the remaining two ids
      // are checked.
      ListItemAddressVerificationBinding binding_enteredAddress = ListItemAddressVerificationBinding.bind(enteredAddress);

      id = R.id.save_address_button;
      CapsulePrimaryViewButton saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = R.id.suggested_address;
      View suggestedAddress = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAddress == null) {
        break missingId;
      }
      // Same binding call as for the entered address, applied to a different subtree, giving a
      // second, separate binding instance.
      ListItemAddressVerificationBinding binding_suggestedAddress = ListItemAddressVerificationBinding.bind(suggestedAddress);

      // The cast assumes the layout's root is a ScrollView and throws ClassCastException
      // otherwise.
      return new FragmentAddressVerificationBinding((ScrollView) rootView, binding_enteredAddress,
          saveAddressButton, binding_suggestedAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
