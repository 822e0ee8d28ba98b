/*
 * Binds the fragment_insurance_take_photo layout, which combines a CameraX PreviewView, a progress
 * bar and two included sub-layouts. Those sub-layouts are exposed as
 * FragmentInsuranceTakePhotoConfirmBinding and FragmentInsuranceTakePhotoViewFinderBinding. bind
 * finds each child by ID and delegates each included view to the matching binding's own bind. The
 * nested bindings are therefore fully resolved by the time this one is constructed. A missing ID
 * causes a NullPointerException naming it.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentInsuranceTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included view with ID confirm_photo. Its bind casts that view to
   * ConstraintLayout, so the include's root must be one.
   */
  @NonNull
  public final FragmentInsuranceTakePhotoConfirmBinding confirmPhoto;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ProgressBar progress;

  /**
   * Nested binding over the view with ID take_photo. Its children are reached through
   * FragmentInsuranceTakePhotoViewFinderBinding's fields.
   */
  @NonNull
  public final FragmentInsuranceTakePhotoViewFinderBinding takePhoto;

  private FragmentInsuranceTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentInsuranceTakePhotoConfirmBinding confirmPhoto,
      @NonNull PreviewView preview, @NonNull ProgressBar progress,
      @NonNull FragmentInsuranceTakePhotoViewFinderBinding takePhoto) {
    this.rootView = rootView;
    this.confirmPhoto = confirmPhoto;
    this.preview = preview;
    this.progress = progress;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_insurance_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_photo;
      View confirmPhoto = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoto == null) {
        break missingId;
      }
      // Delegates to the confirm binding's bind. That bind looks up six children inside this
      // subtree and throws its own NullPointerException if one is absent, before take_photo here
      // is checked.
      FragmentInsuranceTakePhotoConfirmBinding binding_confirmPhoto = FragmentInsuranceTakePhotoConfirmBinding.bind(confirmPhoto);

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.take_photo;
      View takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }
      // Same delegation for the view-finder layout. Its bind requires all of its children, nine in
      // total, to be present under take_photo.
      FragmentInsuranceTakePhotoViewFinderBinding binding_takePhoto = FragmentInsuranceTakePhotoViewFinderBinding.bind(takePhoto);

      // Reached only after both nested bindings are built and the preview and progress views were
      // found.
      return new FragmentInsuranceTakePhotoBinding((ConstraintLayout) rootView,
          binding_confirmPhoto, preview, progress, binding_takePhoto);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
