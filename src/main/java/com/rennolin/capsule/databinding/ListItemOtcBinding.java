/*
 * Binds the list_item_otc layout, a MaterialCardView root holding a preview image, name and dosage
 * text, a quantity text with add and subtract image views, an add to bag text view and a
 * constraint Barrier. bind finds all eight children by id in a fixed order. It either returns a
 * binding with every field set or throws, naming the first id it could not find. Callers then
 * reach all eight views through the fields without further lookups.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemOtcBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView addToBagButton;

  /**
   * A layout helper found by id like the other children, so if it is absent, binding also fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView dosage;

  @NonNull
  public final TextView otcName;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final ImageView subtract;

  private ListItemOtcBinding(@NonNull MaterialCardView rootView, @NonNull ImageView add,
      @NonNull TextView addToBagButton, @NonNull Barrier barrier, @NonNull TextView dosage,
      @NonNull TextView otcName, @NonNull ImageView previewImage, @NonNull TextView quantity,
      @NonNull ImageView subtract) {
    this.rootView = rootView;
    this.add = add;
    this.addToBagButton = addToBagButton;
    this.barrier = barrier;
    this.dosage = dosage;
    this.otcName = otcName;
    this.previewImage = previewImage;
    this.quantity = quantity;
    this.subtract = subtract;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then attach if asked: the returned view is the card root, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_otc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOtcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run add, add_to_bag_button, barrier, dosage, otc_name, preview_image, quantity,
    // subtract; since id is set before each one, a missing dosage means three lookups passed and
    // the last four are skipped.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_to_bag_button;
      TextView addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dosage;
      TextView dosage = ViewBindings.findChildViewById(rootView, id);
      if (dosage == null) {
        break missingId;
      }

      id = R.id.otc_name;
      TextView otcName = ViewBindings.findChildViewById(rootView, id);
      if (otcName == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.subtract;
      ImageView subtract = ViewBindings.findChildViewById(rootView, id);
      if (subtract == null) {
        break missingId;
      }

      // Requires a MaterialCardView root; the constructor receives all eight found views in the
      // same order as the fields.
      return new ListItemOtcBinding((MaterialCardView) rootView, add, addToBagButton, barrier,
          dosage, otcName, previewImage, quantity, subtract);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
