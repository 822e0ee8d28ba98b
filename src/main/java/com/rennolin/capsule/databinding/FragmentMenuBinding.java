/*
 * Wraps the inflated menu layout, whose root is a NestedScrollView, and holds direct references to
 * its fifteen child views so callers reach them without their own ID lookups. Either inflate
 * overload inflates R.layout.fragment_menu and hands the root to bind. bind looks up each required
 * child in a fixed order and only then calls the private constructor, and it can also be called
 * alone on a view inflated elsewhere. Any missing ID ends in an exception, so a binding that is
 * returned has every field non-null.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView for callers.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView addFamilyMember;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView debug;

  @NonNull
  public final TextView faq;

  /**
   * Both dividers are typed as plain View, so bind accepts a view of any class under these IDs.
   */
  @NonNull
  public final View faqDivider;

  @NonNull
  public final TextView inviteFriends;

  @NonNull
  public final View inviteFriendsDivider;

  @NonNull
  public final TextView orders;

  @NonNull
  public final TextView showYourDoctor;

  @NonNull
  public final TextView signOut;

  /**
   * transferRx is the only field of the app's own button class; the generic lookup in bind casts
   * to it, so a view with this ID of another class fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final CapsulePrimaryViewButton transferRx;

  @NonNull
  public final TextView viewAddresses;

  @NonNull
  public final TextView viewArchivedPrescriptions;

  @NonNull
  public final TextView viewPayment;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is already non-null;
   * it only stores the references.
   */
  private FragmentMenuBinding(@NonNull NestedScrollView rootView, @NonNull TextView account,
      @NonNull TextView addFamilyMember, @NonNull TextView contactUs, @NonNull TextView debug,
      @NonNull TextView faq, @NonNull View faqDivider, @NonNull TextView inviteFriends,
      @NonNull View inviteFriendsDivider, @NonNull TextView orders, @NonNull TextView showYourDoctor,
      @NonNull TextView signOut, @NonNull CapsulePrimaryViewButton transferRx,
      @NonNull TextView viewAddresses, @NonNull TextView viewArchivedPrescriptions,
      @NonNull TextView viewPayment) {
    this.rootView = rootView;
    this.account = account;
    this.addFamilyMember = addFamilyMember;
    this.contactUs = contactUs;
    this.debug = debug;
    this.faq = faq;
    this.faqDivider = faqDivider;
    this.inviteFriends = inviteFriends;
    this.inviteFriendsDivider = inviteFriendsDivider;
    this.orders = orders;
    this.showYourDoctor = showYourDoctor;
    this.signOut = signOut;
    this.transferRx = transferRx;
    this.viewAddresses = viewAddresses;
    this.viewArchivedPrescriptions = viewArchivedPrescriptions;
    this.viewPayment = viewPayment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from that
    // parent without attaching it, so the returned view is the layout's own root; attaching is
    // then done by hand below and bind still gets that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // failed; for example, if account through debug are found but faq is not, id is R.id.faq when
    // control reaches the throw and later lookups never run.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.add_family_member;
      TextView addFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyMember == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_divider;
      View faqDivider = ViewBindings.findChildViewById(rootView, id);
      if (faqDivider == null) {
        break missingId;
      }

      id = R.id.invite_friends;
      TextView inviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriends == null) {
        break missingId;
      }

      id = R.id.invite_friends_divider;
      View inviteFriendsDivider = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsDivider == null) {
        break missingId;
      }

      id = R.id.orders;
      TextView orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.show_your_doctor;
      TextView showYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (showYourDoctor == null) {
        break missingId;
      }

      id = R.id.sign_out;
      TextView signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.transfer_rx;
      CapsulePrimaryViewButton transferRx = ViewBindings.findChildViewById(rootView, id);
      if (transferRx == null) {
        break missingId;
      }

      id = R.id.view_addresses;
      TextView viewAddresses = ViewBindings.findChildViewById(rootView, id);
      if (viewAddresses == null) {
        break missingId;
      }

      id = R.id.view_archived_prescriptions;
      TextView viewArchivedPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (viewArchivedPrescriptions == null) {
        break missingId;
      }

      id = R.id.view_payment;
      TextView viewPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewPayment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentMenuBinding((NestedScrollView) rootView, account, addFamilyMember,
          contactUs, debug, faq, faqDivider, inviteFriends, inviteFriendsDivider, orders,
          showYourDoctor, signOut, transferRx, viewAddresses, viewArchivedPrescriptions,
          viewPayment);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
