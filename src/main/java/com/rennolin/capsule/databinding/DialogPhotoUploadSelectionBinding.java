/*
 * Wraps the dialog_photo_upload_selection layout so callers reach its camera and photo_gallery
 * text views through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which resolves the two children in order and hands them to the private constructor.
 * Callers that already hold an inflated view call bind directly.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class DialogPhotoUploadSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView photoGallery;

  private DialogPhotoUploadSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView camera, @NonNull TextView photoGallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.photoGallery = photoGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoUploadSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoUploadSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachment stays false here and is done by addView below only when requested.
    View root = inflater.inflate(R.layout.dialog_photo_upload_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoUploadSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Camera is checked first, so when both views are missing the message names camera. A layout
    // lacking only photo_gallery gets past the first check and reports photo_gallery.
    missingId: {
      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.photo_gallery;
      TextView photoGallery = ViewBindings.findChildViewById(rootView, id);
      if (photoGallery == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogPhotoUploadSelectionBinding((LinearLayout) rootView, camera, photoGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
