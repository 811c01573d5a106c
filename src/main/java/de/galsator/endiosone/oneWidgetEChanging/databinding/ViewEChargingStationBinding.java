/*
 * Wraps the view_e_charging_station layout, whose only view is a OneItemInfoRowView, in a
 * ViewBinding. The binding exposes that view both through getRoot and through the field
 * viewEChargingInfoRow. inflate builds the view and passes it to bind, which checks it for null
 * and casts it, so both references point to one object.
 */
package de.galsator.endiosone.oneWidgetEChanging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetEChanging.R;

public final class ViewEChargingStationBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  @NonNull
  public final OneItemInfoRowView viewEChargingInfoRow;

  private ViewEChargingStationBinding(@NonNull OneItemInfoRowView rootView,
      @NonNull OneItemInfoRowView viewEChargingInfoRow) {
    this.rootView = rootView;
    this.viewEChargingInfoRow = viewEChargingInfoRow;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below runs only for attachToParent,
    // which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_e_charging_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEChargingStationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the info row, so no child lookup happens: the same view is cast
    // once here and once for the root.
    OneItemInfoRowView viewEChargingInfoRow = (OneItemInfoRowView) rootView;

    return new ViewEChargingStationBinding((OneItemInfoRowView) rootView, viewEChargingInfoRow);
  }
}
