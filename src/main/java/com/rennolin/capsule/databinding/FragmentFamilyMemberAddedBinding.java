/*
 * Wraps the fragment_family_member_added layout so callers get typed references to its two text
 * views and two buttons instead of looking each one up by ID. The inflate overloads build the view
 * tree and pass its root to bind, which finds every child, and the private constructor only stores
 * what bind found. As a result, every instance holds non-null views. A layout missing any of the
 * four children stops bind with a NullPointerException that names the absent ID.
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
import com.rennolin.capsule.ui.CapsuleOutlineViewButton;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentFamilyMemberAddedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView familyMemberAddedHeader;

  @NonNull
  public final TextView familyMemberAddedSubHeader;

  @NonNull
  public final CapsuleOutlineViewButton sendNewPrescription;

  @NonNull
  public final CapsulePrimaryViewButton transferRx;

  private FragmentFamilyMemberAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView familyMemberAddedHeader, @NonNull TextView familyMemberAddedSubHeader,
      @NonNull CapsuleOutlineViewButton sendNewPrescription,
      @NonNull CapsulePrimaryViewButton transferRx) {
    this.rootView = rootView;
    this.familyMemberAddedHeader = familyMemberAddedHeader;
    this.familyMemberAddedSubHeader = familyMemberAddedSubHeader;
    this.sendNewPrescription = sendNewPrescription;
    this.transferRx = transferRx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyMemberAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyMemberAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_family_member_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyMemberAddedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. When a lookup returns null and breaks out
    // of this block, id still names the missing view; a layout lacking transfer_rx, for example,
    // leaves id equal to R.id.transfer_rx.
    missingId: {
      id = R.id.family_member_added_header;
      TextView familyMemberAddedHeader = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberAddedHeader == null) {
        break missingId;
      }

      id = R.id.family_member_added_sub_header;
      TextView familyMemberAddedSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberAddedSubHeader == null) {
        break missingId;
      }

      id = R.id.send_new_prescription;
      CapsuleOutlineViewButton sendNewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (sendNewPrescription == null) {
        break missingId;
      }

      id = R.id.transfer_rx;
      CapsulePrimaryViewButton transferRx = ViewBindings.findChildViewById(rootView, id);
      if (transferRx == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the bound root to be a
      // ConstraintLayout.
      return new FragmentFamilyMemberAddedBinding((ConstraintLayout) rootView,
          familyMemberAddedHeader, familyMemberAddedSubHeader, sendNewPrescription, transferRx);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
