/*
 * Binds the fragment_insurance_take_photo_view_finder layout: a prompt and step text, clip and
 * shutter images, a bottom container, and four plain views with one-letter IDs.
 * FragmentInsuranceTakePhotoBinding.bind calls this bind on its take_photo view, and the inflate
 * overloads can also create the layout on its own. bind finds all nine children in field order and
 * passes them to the private constructor. When one is missing, bind throws a NullPointerException
 * whose message gives that view's resource name.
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

@SuppressWarnings("UnusedDeclaration")
public final class FragmentInsuranceTakePhotoViewFinderBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. When nested, this is the take_photo view of
   * the parent layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View b;

  /**
   * Shares the ID name bottomContainer with the confirm layout. Lookups here search only under
   * this binding's root, so the two do not collide.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView cardPrompt;

  @NonNull
  public final ImageView clip;

  @NonNull
  public final View l;

  @NonNull
  public final View r;

  @NonNull
  public final ImageView shutter;

  @NonNull
  public final TextView step;

  @NonNull
  public final View t;

  private FragmentInsuranceTakePhotoViewFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View b, @NonNull ConstraintLayout bottomContainer, @NonNull TextView cardPrompt,
      @NonNull ImageView clip, @NonNull View l, @NonNull View r, @NonNull ImageView shutter,
      @NonNull TextView step, @NonNull View t) {
    this.rootView = rootView;
    this.b = b;
    this.bottomContainer = bottomContainer;
    this.cardPrompt = cardPrompt;
    this.clip = clip;
    this.l = l;
    this.r = r;
    this.shutter = shutter;
    this.step = step;
    this.t = t;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceTakePhotoViewFinderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceTakePhotoViewFinderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the explicit addView below attaches the root when
    // attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_insurance_take_photo_view_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceTakePhotoViewFinderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the first missing view. A layout lacking
    // both clip and shutter reports clip, because clip is checked earlier.
    missingId: {
      // The one-letter IDs b, l, r and t are resolved exactly like the others and are typed only
      // as View, so callers get the plain View API for them.
      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.card_prompt;
      TextView cardPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cardPrompt == null) {
        break missingId;
      }

      id = R.id.clip;
      ImageView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.r;
      View r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.shutter;
      ImageView shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.t;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // All nine children were found. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentInsuranceTakePhotoViewFinderBinding((ConstraintLayout) rootView, b,
          bottomContainer, cardPrompt, clip, l, r, shutter, step, t);
    }
    // Turns the unresolved ID into its resource name so the NullPointerException identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
