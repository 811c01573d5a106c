/*
 * Binds the item_e_charging_search layout, a single OneItemInfoRowView that is both the root and
 * the itemEChargingInfoRow field. The three-argument inflate takes layout params from the given
 * parent and attaches only when asked. bind only null-checks and casts, so it never reports a
 * missing ID.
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

public final class ItemEChargingSearchBinding implements ViewBinding {
  @NonNull
  private final OneItemInfoRowView rootView;

  @NonNull
  public final OneItemInfoRowView itemEChargingInfoRow;

  private ItemEChargingSearchBinding(@NonNull OneItemInfoRowView rootView,
      @NonNull OneItemInfoRowView itemEChargingInfoRow) {
    this.rootView = rootView;
    this.itemEChargingInfoRow = itemEChargingInfoRow;
  }

  @Override
  @NonNull
  public OneItemInfoRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEChargingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEChargingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the row itself. When attachToParent is false,
    // the caller decides where the row goes, and bind always receives the row rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_e_charging_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEChargingSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the row itself, so a root of another type throws ClassCastException at this
    // cast.
    OneItemInfoRowView itemEChargingInfoRow = (OneItemInfoRowView) rootView;

    return new ItemEChargingSearchBinding((OneItemInfoRowView) rootView, itemEChargingInfoRow);
  }
}
