/*
 * Binds the fragment_insurance_take_photo_confirm layout, exposing the photo image, a next button,
 * a reset text, a take-photo image and the containers around them. Besides the inflate path,
 * FragmentInsuranceTakePhotoBinding.bind calls this class's bind on its confirm_photo view. That
 * is how the layout is used as a nested part of the take-photo screen. bind resolves all six
 * children by ID before constructing the binding, and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentInsuranceTakePhotoConfirmBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. When bound as a nested part, this is the
   * parent layout's confirm_photo view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * A ConstraintLayout Guideline; it is looked up and held like the other children, so callers can
   * adjust it through this field.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Button next;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ImageView takePhotoButton;

  private FragmentInsuranceTakePhotoConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull Guideline centerGuideline,
      @NonNull Button next, @NonNull ImageView photo, @NonNull TextView reset,
      @NonNull ImageView takePhotoButton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.centerGuideline = centerGuideline;
    this.next = next;
    this.photo = photo;
    this.reset = reset;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceTakePhotoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceTakePhotoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the layout params from parent while
    // making attachment optional; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_take_photo_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceTakePhotoConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID uses camelCase, unlike the others. The view-finder layout uses the same
      // R.id.bottomContainer, which does not clash because each bind searches only its own root's
      // subtree.
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Checked last, so it is reported only if every earlier view was found.
      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ConstraintLayout or this cast fails.
      return new FragmentInsuranceTakePhotoConfirmBinding((ConstraintLayout) rootView,
          bottomContainer, centerGuideline, next, photo, reset, takePhotoButton);
    }
    // Converts the ID that failed to resolve into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
