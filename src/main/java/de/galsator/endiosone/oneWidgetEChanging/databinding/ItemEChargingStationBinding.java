/*
 * Wraps the item_e_charging_station layout, whose root view is an EChargingStationView, in a
 * ViewBinding. Both inflate overloads lead to bind, which rejects null and casts the view to
 * EChargingStationView. getRoot then returns that same view already typed, so callers need no cast
 * of their own.
 */
package de.galsator.endiosone.oneWidgetEChanging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetEChanging.R;
import de.galsator.endiosone.oneWidgetEChanging.ui.views.EChargingStationView;

public final class ItemEChargingStationBinding implements ViewBinding {
  @NonNull
  private final EChargingStationView rootView;

  private ItemEChargingStationBinding(@NonNull EChargingStationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EChargingStationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the view is added below only when asked. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_e_charging_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEChargingStationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException unless the view is an EChargingStationView, so bind
    // accepts only this layout's root or a view of that type.
    return new ItemEChargingStationBinding((EChargingStationView) rootView);
  }
}
