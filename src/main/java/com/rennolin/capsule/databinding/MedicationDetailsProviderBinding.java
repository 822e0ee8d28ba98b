/*
 * Gives typed access to the views of the medication_details_provider layout: the provider card,
 * the name, address and phone texts, the header, two icons and two groups. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds each child by id and calls the
 * private constructor only when all nine are present. Every field is final and assigned once, and
 * no state is static, so each inflate yields a separate binding over a separate tree.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class MedicationDetailsProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references;
   * callers can hide or show those views together instead of one by one.
   */
  @NonNull
  public final Group locationGroup;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView overViewHeader;

  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView providerAddress;

  @NonNull
  public final MaterialCardView providerCard;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final TextView providerPhone;

  private MedicationDetailsProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group locationGroup, @NonNull ImageView locationIcon,
      @NonNull TextView overViewHeader, @NonNull Group phoneGroup, @NonNull ImageView phoneIcon,
      @NonNull TextView providerAddress, @NonNull MaterialCardView providerCard,
      @NonNull TextView providerName, @NonNull TextView providerPhone) {
    this.rootView = rootView;
    this.locationGroup = locationGroup;
    this.locationIcon = locationIcon;
    this.overViewHeader = overViewHeader;
    this.phoneGroup = phoneGroup;
    this.phoneIcon = phoneIcon;
    this.providerAddress = providerAddress;
    this.providerCard = providerCard;
    this.providerName = providerName;
    this.providerPhone = providerPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationDetailsProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationDetailsProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params that
    // suit the parent. Attaching inside inflate would make it return the parent instead of this
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.medication_details_provider, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationDetailsProviderBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // Lookups run in a fixed order, and the first null skips the constructor and falls through to
    // the error. For example, if location_icon is missing, phone_group and the ids after it are
    // never searched.
    missingId: {
      id = R.id.location_group;
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.over_view_header;
      TextView overViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (overViewHeader == null) {
        break missingId;
      }

      id = R.id.phone_group;
      Group phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.provider_address;
      TextView providerAddress = ViewBindings.findChildViewById(rootView, id);
      if (providerAddress == null) {
        break missingId;
      }

      id = R.id.provider_card;
      MaterialCardView providerCard = ViewBindings.findChildViewById(rootView, id);
      if (providerCard == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.provider_phone;
      TextView providerPhone = ViewBindings.findChildViewById(rootView, id);
      if (providerPhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type throws ClassCastException
      // here, after every lookup has succeeded.
      return new MedicationDetailsProviderBinding((ConstraintLayout) rootView, locationGroup,
          locationIcon, overViewHeader, phoneGroup, phoneIcon, providerAddress, providerCard,
          providerName, providerPhone);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name ending in id/location_icon or similar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
