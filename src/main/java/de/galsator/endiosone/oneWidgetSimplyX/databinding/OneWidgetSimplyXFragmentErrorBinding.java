/*
 * Binds the SimplyX error fragment layout, whose root is itself a OneInfoView, so no child lookup
 * is needed. Inflating leads to bind, which casts the root and stores it both as the root and as
 * errorInfoView.
 */
package de.galsator.endiosone.oneWidgetSimplyX.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetSimplyX.R;

public final class OneWidgetSimplyXFragmentErrorBinding implements ViewBinding {
  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView errorInfoView;

  private OneWidgetSimplyXFragmentErrorBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView errorInfoView) {
    this.rootView = rootView;
    this.errorInfoView = errorInfoView;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSimplyXFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSimplyXFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. Otherwise the parent only informs the layout
    // params.
    View root = inflater.inflate(R.layout.one_widget_simply_x_fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSimplyXFragmentErrorBinding bind(@NonNull View rootView) {
    // No child can be missing here, so there are only two failure paths. A null root throws with
    // the message rootView, and a root of another class fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneInfoView errorInfoView = (OneInfoView) rootView;

    return new OneWidgetSimplyXFragmentErrorBinding((OneInfoView) rootView, errorInfoView);
  }
}
