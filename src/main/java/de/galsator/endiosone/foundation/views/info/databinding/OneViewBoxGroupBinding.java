/*
 * Wraps the root LinearLayout of the box group layout so callers can either inflate it or adopt an
 * existing view, and then reach it through getRoot. Both inflate overloads end in bind, which
 * checks for null and casts; this binding holds no child views.
 */
package de.galsator.endiosone.foundation.views.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.R;

public final class OneViewBoxGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OneViewBoxGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneViewBoxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneViewBoxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it, and attaching is
    // done by the explicit addView below. So a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.one_view_box_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneViewBoxGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new OneViewBoxGroupBinding((LinearLayout) rootView);
  }
}
