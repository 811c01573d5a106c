/*
 * Binds the view_anon_meter_manual_entering_meter_info layout, a LinearLayout root holding two
 * OneItemInfoRowView rows, to typed fields. inflate creates the tree and bind checks for both
 * rows; if either is absent, bind throws a NullPointerException carrying the missing id's resource
 * name.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.oneWidgetAnonMeter.R;

public final class ViewAnonMeterManualEnteringMeterInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final OneItemInfoRowView viewAnonMeterManualEnteringAddressRow;

  public final OneItemInfoRowView viewAnonMeterManualEnteringMeterInfoRow;

  private ViewAnonMeterManualEnteringMeterInfoBinding(LinearLayout rootView,
      OneItemInfoRowView viewAnonMeterManualEnteringAddressRow,
      OneItemInfoRowView viewAnonMeterManualEnteringMeterInfoRow) {
    this.rootView = rootView;
    this.viewAnonMeterManualEnteringAddressRow = viewAnonMeterManualEnteringAddressRow;
    this.viewAnonMeterManualEnteringMeterInfoRow = viewAnonMeterManualEnteringMeterInfoRow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewAnonMeterManualEnteringMeterInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAnonMeterManualEnteringMeterInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout root rather than the parent; attaching is
    // done below only on request.
    View root = inflater.inflate(R.layout.view_anon_meter_manual_entering_meter_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAnonMeterManualEnteringMeterInfoBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.view_anon_meter_manual_entering_address_row;
      OneItemInfoRowView viewAnonMeterManualEnteringAddressRow = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringAddressRow == null) {
        break missingId;
      }

      // This row is checked only after the address row was found, so when both rows are missing
      // the message names the address row.
      id = R.id.view_anon_meter_manual_entering_meter_info_row;
      OneItemInfoRowView viewAnonMeterManualEnteringMeterInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterManualEnteringMeterInfoRow == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once both rows exist; a root of another type fails
      // here with ClassCastException.
      return new ViewAnonMeterManualEnteringMeterInfoBinding((LinearLayout) rootView,
          viewAnonMeterManualEnteringAddressRow, viewAnonMeterManualEnteringMeterInfoRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
