/*
 * Binds the otc_cant_find layout, exposing a chat button and a text view under a ConstraintLayout
 * root. The inflate overloads build the tree and pass its root to bind, which needs both children
 * before it constructs the binding.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class OtcCantFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final TextView text;

  private OtcCantFindBinding(@NonNull ConstraintLayout rootView, @NonNull Button chatButton,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtcCantFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtcCantFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets suitable layout params and inflate returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.otc_cant_find, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtcCantFindBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chat_button;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // Reached only if chat_button was found; if text is then missing, the error names text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new OtcCantFindBinding((ConstraintLayout) rootView, chatButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
