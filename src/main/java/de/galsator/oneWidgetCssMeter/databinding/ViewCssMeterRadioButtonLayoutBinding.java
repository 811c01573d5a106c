/*
 * Binds a layout whose root is itself a OneItemInfoRowView, so no children are looked up. bind
 * casts the root once and stores it in both rootView and viewAntlineErpMeterInfoRow, so the two
 * fields always refer to the same object. inflate builds the tree from
 * R.layout.view_css_meter_radio_button_layout and passes it to bind.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.oneWidgetCssMeter.R;

public final class ViewCssMeterRadioButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  @NonNull
  public final OneItemInfoRowView viewAntlineErpMeterInfoRow;

  private ViewCssMeterRadioButtonLayoutBinding(@NonNull OneItemInfoRowView rootView,
      @NonNull OneItemInfoRowView viewAntlineErpMeterInfoRow) {
    this.rootView = rootView;
    this.viewAntlineErpMeterInfoRow = viewAntlineErpMeterInfoRow;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCssMeterRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCssMeterRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_css_meter_radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCssMeterRadioButtonLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check is what rejects a null root at runtime, with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    OneItemInfoRowView viewAntlineErpMeterInfoRow = (OneItemInfoRowView) rootView;

    return new ViewCssMeterRadioButtonLayoutBinding((OneItemInfoRowView) rootView,
        viewAntlineErpMeterInfoRow);
  }
}
