/*
 * Binds a tracker made of four node image views and three progress bars. Unlike a layout that
 * brings its own root, inflate requires a parent, puts the layout's views straight into it and
 * then binds that parent, so getRoot() returns the caller's container. bind looks up the ids in
 * the order node four, one, three, two, then progress one, three, two. It throws a
 * NullPointerException naming the first missing id.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class HorizontalTrackerBinding implements ViewBinding {
  /**
   * Typed as View because bind stores whatever view it is given without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView nodeFour;

  @NonNull
  public final AppCompatImageView nodeOne;

  @NonNull
  public final AppCompatImageView nodeThree;

  @NonNull
  public final AppCompatImageView nodeTwo;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressThree;

  @NonNull
  public final ProgressBar progressTwo;

  private HorizontalTrackerBinding(@NonNull View rootView, @NonNull AppCompatImageView nodeFour,
      @NonNull AppCompatImageView nodeOne, @NonNull AppCompatImageView nodeThree,
      @NonNull AppCompatImageView nodeTwo, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressThree, @NonNull ProgressBar progressTwo) {
    this.rootView = rootView;
    this.nodeFour = nodeFour;
    this.nodeOne = nodeOne;
    this.nodeThree = nodeThree;
    this.nodeTwo = nodeTwo;
    this.progressOne = progressOne;
    this.progressThree = progressThree;
    this.progressTwo = progressTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate attaches the inflated views to parent and
    // returns parent; the result is ignored because parent is already known.
    inflater.inflate(R.layout.horizontal_tracker, parent);
    // Binds the parent itself, since the tracker's views now live directly inside it.
    return bind(parent);
  }

  @NonNull
  public static HorizontalTrackerBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    // Lookup order follows field order, not numeric order: with node_one and node_three both
    // missing, the message names node_one only, because the search stops there.
    missingId: {
      id = R.id.node_four;
      AppCompatImageView nodeFour = ViewBindings.findChildViewById(rootView, id);
      if (nodeFour == null) {
        break missingId;
      }

      id = R.id.node_one;
      AppCompatImageView nodeOne = ViewBindings.findChildViewById(rootView, id);
      if (nodeOne == null) {
        break missingId;
      }

      id = R.id.node_three;
      AppCompatImageView nodeThree = ViewBindings.findChildViewById(rootView, id);
      if (nodeThree == null) {
        break missingId;
      }

      id = R.id.node_two;
      AppCompatImageView nodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (nodeTwo == null) {
        break missingId;
      }

      id = R.id.progress_one;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progress_three;
      ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progress_two;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      // No cast here, so any View that contains the seven ids can serve as root.
      return new HorizontalTrackerBinding(rootView, nodeFour, nodeOne, nodeThree, nodeTwo,
          progressOne, progressThree, progressTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
