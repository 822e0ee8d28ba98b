/*
 * Wraps a layout whose FrameLayout root holds one fragment container view. inflate builds the view
 * tree from the layout and passes its root to bind. bind finds the container by id and throws if
 * it is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView containerNavHost;

  /**
   * Private; bind is the only caller, and it has already found the container.
   */
  private FragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView containerNavHost) {
    this.rootView = rootView;
    this.containerNavHost = containerNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout parameters come from parent; the root is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Only one lookup is made, so a failure here always names container_nav_host.
      id = R.id.container_nav_host;
      FragmentContainerView containerNavHost = ViewBindings.findChildViewById(rootView, id);
      if (containerNavHost == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw.
      return new FragmentContainerBinding((FrameLayout) rootView, containerNavHost);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
