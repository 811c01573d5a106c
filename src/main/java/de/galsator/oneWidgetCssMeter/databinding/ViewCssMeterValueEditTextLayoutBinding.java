/*
 * Binds a layout that exposes only its ConstraintLayout root; no child ids are looked up, so bind
 * fails only on a null root or a root of another type. inflate builds
 * R.layout.view_css_meter_value_edit_text_layout without attaching it, optionally adds it to
 * parent, and passes it to bind.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.galsator.oneWidgetCssMeter.R;

public final class ViewCssMeterValueEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewCssMeterValueEditTextLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCssMeterValueEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCssMeterValueEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_css_meter_value_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCssMeterValueEditTextLayoutBinding bind(@NonNull View rootView) {
    // Runtime guard, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    return new ViewCssMeterValueEditTextLayoutBinding((ConstraintLayout) rootView);
  }
}
