/*
 * Binds the list_item_add_new layout: a ConstraintLayout root with an add-item text, a divider and
 * a plus icon. bind looks up these three children in that order and returns the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemAddNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addItemText;

  /**
   * Typed as a plain View, so a view of any class under bottom_sheet_toolbar_divider passes the
   * lookup cast.
   */
  @NonNull
  public final View bottomSheetToolbarDivider;

  @NonNull
  public final ImageView plusIcon;

  private ListItemAddNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addItemText,
      @NonNull View bottomSheetToolbarDivider, @NonNull ImageView plusIcon) {
    this.rootView = rootView;
    this.addItemText = addItemText;
    this.bottomSheetToolbarDivider = bottomSheetToolbarDivider;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row itself, not the parent, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.list_item_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If add_item_text exists but bottom_sheet_toolbar_divider does not, id holds
    // R.id.bottom_sheet_toolbar_divider at the break, the plus_icon lookup is skipped, and the
    // message names the divider.
    missingId: {
      id = R.id.add_item_text;
      TextView addItemText = ViewBindings.findChildViewById(rootView, id);
      if (addItemText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_toolbar_divider;
      View bottomSheetToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbarDivider == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; the root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ListItemAddNewBinding((ConstraintLayout) rootView, addItemText,
          bottomSheetToolbarDivider, plusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
