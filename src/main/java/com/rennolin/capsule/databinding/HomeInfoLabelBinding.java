/*
 * Binds the info-label layout, a FrameLayout root with one TextView reached through homeInfoLabel.
 * Both inflate overloads and direct binding finish in bind. bind throws a NullPointerException
 * naming the id if the label is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class HomeInfoLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView homeInfoLabel;

  private HomeInfoLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView homeInfoLabel) {
    this.rootView = rootView;
    this.homeInfoLabel = homeInfoLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInfoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInfoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_info_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInfoLabelBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    // With a single lookup, home_info_label is the only id this block can report as missing.
    missingId: {
      id = R.id.home_info_label;
      TextView homeInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeInfoLabel == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or ClassCastException is thrown after the label was
      // found.
      return new HomeInfoLabelBinding((FrameLayout) rootView, homeInfoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
