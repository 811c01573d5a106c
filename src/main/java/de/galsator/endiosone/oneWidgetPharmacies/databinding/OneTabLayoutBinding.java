/*
 * Wraps an inflated tab layout whose root is the only view of interest, so the binding holds just
 * that root. inflate hands the new view to bind, which rejects null and casts the root to
 * OneTabLayout, so a root of any other type throws ClassCastException.
 */
package de.galsator.endiosone.oneWidgetPharmacies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneTabLayout;
import de.galsator.endiosone.oneWidgetPharmacies.R;

public final class OneTabLayoutBinding implements ViewBinding {
  @NonNull private final OneTabLayout rootView;

  private OneTabLayoutBinding(@NonNull OneTabLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.one_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OneTabLayoutBinding((OneTabLayout) rootView);
  }
}
