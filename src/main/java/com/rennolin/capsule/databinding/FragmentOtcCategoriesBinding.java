/*
 * Binds the OTC categories screen: a category list, an inner content container, an error card and
 * included error view, a progress bar, and a search field. The search field is made of a text
 * input layout, its edit text and a separate search button view. inflate builds
 * R.layout.fragment_otc_categories and passes the root to bind. bind looks up all eight children
 * in a fixed order and returns the binding only when every one is present. A missing child stops
 * the lookups and raises NullPointerException naming its id.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;
import com.google.android.material.card.MaterialCardView;

public final class FragmentOtcCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView categoriesList;

  /**
   * An inner ConstraintLayout distinct from rootView. Both have the same type, so mixing them up
   * still compiles.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialCardView errorCardView;

  /**
   * Included sub-layout held as its binding, built in bind from the view with id error_view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ProgressBar otcProgressBar;

  /**
   * The input layout and otcSearchInput are found by separate lookups from the root, so the edit
   * text is reached directly even when it is nested inside the layout.
   */
  @NonNull
  public final CapsuleTextInputLayout otcSearch;

  @NonNull
  public final CapsuleTextInputEditText otcSearchInput;

  /**
   * Typed as plain View, so only View methods, such as setting a click listener, are available
   * without a cast.
   */
  @NonNull
  public final View searchButton;

  /**
   * Private; bind is the only caller and passes the error view's binding, not the raw view.
   */
  private FragmentOtcCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView categoriesList, @NonNull ConstraintLayout content,
      @NonNull MaterialCardView errorCardView, @NonNull ErrorViewBinding errorView,
      @NonNull ProgressBar otcProgressBar, @NonNull CapsuleTextInputLayout otcSearch,
      @NonNull CapsuleTextInputEditText otcSearchInput, @NonNull View searchButton) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.content = content;
    this.errorCardView = errorCardView;
    this.errorView = errorView;
    this.otcProgressBar = otcProgressBar;
    this.otcSearch = otcSearch;
    this.otcSearchInput = otcSearchInput;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtcCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtcCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the root when asked and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_otc_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtcCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of checks decides the message: with both categories_list and search_button
      // absent, the exception names categories_list.
      id = R.id.categories_list;
      EpoxyRecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_card_view;
      MaterialCardView errorCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorCardView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapping happens before the remaining ids are checked.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.otc_progress_bar;
      ProgressBar otcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (otcProgressBar == null) {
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

      id = R.id.search_button;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentOtcCategoriesBinding((ConstraintLayout) rootView, categoriesList, content,
          errorCardView, binding_errorView, otcProgressBar, otcSearch, otcSearchInput,
          searchButton);
    }
    // Converts the failing id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
