/*
 * Binds the OTC search screen: an Epoxy list of results, plus a CapsuleTextInputLayout and its
 * CapsuleTextInputEditText, under a ConstraintLayout root. inflate builds
 * R.layout.fragment_otc_search and calls bind. bind checks items_list, otc_search and
 * otc_search_input in that order and returns the binding only when all three exist. The first
 * missing one is named in a NullPointerException.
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
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;

public final class FragmentOtcSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView itemsList;

  /**
   * The input layout and its edit text are separate fields, each found by its own id search
   * beneath the root.
   */
  @NonNull
  public final CapsuleTextInputLayout otcSearch;

  @NonNull
  public final CapsuleTextInputEditText otcSearchInput;

  private FragmentOtcSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView itemsList, @NonNull CapsuleTextInputLayout otcSearch,
      @NonNull CapsuleTextInputEditText otcSearchInput) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.otcSearch = otcSearch;
    this.otcSearchInput = otcSearchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtcSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from a parent are not applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_otc_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtcSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // items_list is checked first, so it is the one named when several ids are missing.
      id = R.id.items_list;
      EpoxyRecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.otc_search;
      CapsuleTextInputLayout otcSearch = ViewBindings.findChildViewById(rootView, id);
      if (otcSearch == null) {
        break missingId;
      }

      id = R.id.otc_search_input;
      CapsuleTextInputEditText otcSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (otcSearchInput == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new FragmentOtcSearchBinding((ConstraintLayout) rootView, itemsList, otcSearch,
          otcSearchInput);
    }
    // id holds the failing id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
