/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, so the binding only
 * carries the root for getRoot.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.galsator.oneWidgetAnonMeter.R;

/**
 * Binding for the ViewAnonMeterValueEditText
 */
public final class ViewAnonMeterValueEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewAnonMeterValueEditTextLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnonMeterValueEditTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnonMeterValueEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked; attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_anon_meter_value_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnonMeterValueEditTextLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here by name. Any non-null view that is not a ConstraintLayout fails at
    // the cast below, since no child ids are checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAnonMeterValueEditTextLayoutBinding((ConstraintLayout) rootView);
  }
}
