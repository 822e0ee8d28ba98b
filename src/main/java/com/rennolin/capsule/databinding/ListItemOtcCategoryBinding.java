/*
 * Binds the list_item_otc_category layout, a MaterialCardView root holding a category name text
 * view. The root is exposed twice, through getRoot and as otcCategoryCard, and bind looks up only
 * categoryName by id.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemOtcCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Same object as rootView, cast rather than searched for.
   */
  @NonNull
  public final MaterialCardView otcCategoryCard;

  private ListItemOtcCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryName, @NonNull MaterialCardView otcCategoryCard) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.otcCategoryCard = otcCategoryCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOtcCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOtcCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_otc_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOtcCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // Only category_name is searched, so the resource name reported below is always category_name.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast needs the root to be a MaterialCardView; the constructor gets this same view as
      // both the root and the card field.
      MaterialCardView otcCategoryCard = (MaterialCardView) rootView;

      return new ListItemOtcCategoryBinding((MaterialCardView) rootView, categoryName,
          otcCategoryCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
