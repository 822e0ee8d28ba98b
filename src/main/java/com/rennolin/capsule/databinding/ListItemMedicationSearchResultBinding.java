/*
 * Binds the list_item_medication_search_result layout, whose root is itself the single TextView,
 * so no child lookup happens.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennolin.capsule.R;

public final class ListItemMedicationSearchResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, exposed under its own field.
   */
  @NonNull
  public final TextView medicationName;

  private ListItemMedicationSearchResultBinding(@NonNull TextView rootView,
      @NonNull TextView medicationName) {
    this.rootView = rootView;
    this.medicationName = medicationName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicationSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_medication_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedicationSearchResultBinding bind(@NonNull View rootView) {
    // The only failure path that needs no child lookup: a null root throws with the message
    // rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView; both constructor
    // arguments end up as this one view.
    TextView medicationName = (TextView) rootView;

    return new ListItemMedicationSearchResultBinding((TextView) rootView, medicationName);
  }
}
