// Stand-in for androidx.databinding:viewbinding (served at no version here): the interface that the
// checked-in databinding/*Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views, reached from its root view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
