/*
 * Binds the view_css_meter_manual_entering_latest_readings layout, a LinearLayout root, to its two
 * OneItemInfoRowView rows. Both inflate overloads pass the inflated root to bind. bind looks up
 * the two ids in order and builds the binding only if both rows exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.oneWidgetCssMeter.R;

public final class ViewCssMeterManualEnteringLatestReadingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneItemInfoRowView viewCssMeterManualEnteringLatestReadingsDateRow;

  @NonNull
  public final OneItemInfoRowView viewCssMeterManualEnteringLatestReadingsReadingRow;

  /**
   * Private, so instances exist only after bind has found both rows.
   */
  private ViewCssMeterManualEnteringLatestReadingsBinding(@NonNull LinearLayout rootView,
      @NonNull OneItemInfoRowView viewCssMeterManualEnteringLatestReadingsDateRow,
      @NonNull OneItemInfoRowView viewCssMeterManualEnteringLatestReadingsReadingRow) {
    this.rootView = rootView;
    this.viewCssMeterManualEnteringLatestReadingsDateRow = viewCssMeterManualEnteringLatestReadingsDateRow;
    this.viewCssMeterManualEnteringLatestReadingsReadingRow = viewCssMeterManualEnteringLatestReadingsReadingRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCssMeterManualEnteringLatestReadingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout params are not applied until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCssMeterManualEnteringLatestReadingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root instead of parent. The root is
    // attached manually below when asked.
    View root = inflater.inflate(R.layout.view_css_meter_manual_entering_latest_readings, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCssMeterManualEnteringLatestReadingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is assigned before each lookup, so if the date row is missing the reading row is never
    // searched and the date row id is reported.
    missingId: {
      id = R.id.view_css_meter_manual_entering_latest_readings_date_row;
      OneItemInfoRowView viewCssMeterManualEnteringLatestReadingsDateRow = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringLatestReadingsDateRow == null) {
        break missingId;
      }

      id = R.id.view_css_meter_manual_entering_latest_readings_reading_row;
      OneItemInfoRowView viewCssMeterManualEnteringLatestReadingsReadingRow = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterManualEnteringLatestReadingsReadingRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewCssMeterManualEnteringLatestReadingsBinding((LinearLayout) rootView,
          viewCssMeterManualEnteringLatestReadingsDateRow,
          viewCssMeterManualEnteringLatestReadingsReadingRow);
    }
    // getResourceName yields the package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
