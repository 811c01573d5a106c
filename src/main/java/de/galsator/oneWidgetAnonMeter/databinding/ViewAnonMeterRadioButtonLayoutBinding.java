/*
 * Wraps a layout whose root is itself a OneItemInfoRowView, so bind needs no child lookups and
 * only checks and casts the view it is given.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.oneWidgetAnonMeter.R;

public final class ViewAnonMeterRadioButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  /**
   * Refers to the same object as rootView; the whole layout is this single row, exposed under this
   * name.
   */
  @NonNull
  public final OneItemInfoRowView viewAntlineErpMeterInfoRow;

  private ViewAnonMeterRadioButtonLayoutBinding(@NonNull OneItemInfoRowView rootView,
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
  public static ViewAnonMeterRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnonMeterRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the row to parent only when asked; passing attachToParent as true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_anon_meter_radio_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnonMeterRadioButtonLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named rootView. A non-null view that is not
    // a OneItemInfoRowView fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneItemInfoRowView viewAntlineErpMeterInfoRow = (OneItemInfoRowView) rootView;

    return new ViewAnonMeterRadioButtonLayoutBinding((OneItemInfoRowView) rootView,
        viewAntlineErpMeterInfoRow);
  }
}
