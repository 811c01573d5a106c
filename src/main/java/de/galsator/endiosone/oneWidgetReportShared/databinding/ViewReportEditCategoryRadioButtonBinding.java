/*
 * Wraps a layout whose root is itself a single OneRadioButton with no bound children. Both inflate
 * methods hand the new root to bind, which only checks it for null and casts it.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneRadioButton;
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ViewReportEditCategoryRadioButtonBinding implements ViewBinding {
  @NonNull
  private final OneRadioButton rootView;

  private ViewReportEditCategoryRadioButtonBinding(@NonNull OneRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportEditCategoryRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportEditCategoryRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done below so the button itself, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_report_edit_category_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportEditCategoryRadioButtonBinding bind(@NonNull View rootView) {
    // Guards against a null argument at runtime, since the annotation alone does not stop one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a OneRadioButton; any other view type makes this cast throw
    // ClassCastException.
    return new ViewReportEditCategoryRadioButtonBinding((OneRadioButton) rootView);
  }
}
