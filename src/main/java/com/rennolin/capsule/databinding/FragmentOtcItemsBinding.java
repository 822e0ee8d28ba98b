/*
 * Binds R.layout.fragment_otc_items, whose only required child is the Epoxy list otcList, to a
 * typed field next to its ConstraintLayout root. Even with a single lookup, bind uses the same
 * labelled block as the multi-view bindings. It throws NullPointerException naming otc_list when
 * that child is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;

public final class FragmentOtcItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List that shows the items; adapter or controller setup is left to the caller.
   */
  @NonNull
  public final EpoxyRecyclerView otcList;

  private FragmentOtcItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView otcList) {
    this.rootView = rootView;
    this.otcList = otcList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtcItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtcItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otc_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened, so a missing otc_list throws with the root attached.
    return bind(root);
  }

  @NonNull
  public static FragmentOtcItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otc_list;
      EpoxyRecyclerView otcList = ViewBindings.findChildViewById(rootView, id);
      if (otcList == null) {
        break missingId;
      }

      return new FragmentOtcItemsBinding((ConstraintLayout) rootView, otcList);
    }
    // Reached only through the break, with id equal to otc_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
