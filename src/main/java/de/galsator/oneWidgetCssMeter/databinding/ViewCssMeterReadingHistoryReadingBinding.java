/*
 * Binds one reading-history row: a ConstraintLayout root holding a divider view and two text
 * views, exposed as final fields. inflate builds R.layout.view_css_meter_reading_history_reading
 * without attaching it through the inflater, adds it to parent if asked, then passes it to bind.
 * bind checks the divider, the OBIS-number text and the value text in that order, builds the
 * binding only when all three exist, and otherwise throws with the resource name of the first one
 * missing.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class ViewCssMeterReadingHistoryReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewCssMeterReadingHistoryReadingDivider;

  @NonNull
  public final OneTextView viewCssMeterReadingHistoryReadingObisNumber;

  @NonNull
  public final OneTextView viewCssMeterReadingHistoryReadingValue;

  private ViewCssMeterReadingHistoryReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewCssMeterReadingHistoryReadingDivider,
      @NonNull OneTextView viewCssMeterReadingHistoryReadingObisNumber,
      @NonNull OneTextView viewCssMeterReadingHistoryReadingValue) {
    this.rootView = rootView;
    this.viewCssMeterReadingHistoryReadingDivider = viewCssMeterReadingHistoryReadingDivider;
    this.viewCssMeterReadingHistoryReadingObisNumber = viewCssMeterReadingHistoryReadingObisNumber;
    this.viewCssMeterReadingHistoryReadingValue = viewCssMeterReadingHistoryReadingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCssMeterReadingHistoryReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached until the caller adds getRoot() somewhere, for
    // example to a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCssMeterReadingHistoryReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a given parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.view_css_meter_reading_history_reading, parent, false);
    // Attaching requires a non-null parent and happens before bind can reject the tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCssMeterReadingHistoryReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by resource name.
    int id;
    missingId: {
      // If the divider is missing and the other two exist, id is left at
      // view_css_meter_reading_history_reading_divider, the block exits, and the OBIS number and
      // value are never looked up.
      id = R.id.view_css_meter_reading_history_reading_divider;
      View viewCssMeterReadingHistoryReadingDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterReadingHistoryReadingDivider == null) {
        break missingId;
      }

      id = R.id.view_css_meter_reading_history_reading_obis_number;
      OneTextView viewCssMeterReadingHistoryReadingObisNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterReadingHistoryReadingObisNumber == null) {
        break missingId;
      }

      id = R.id.view_css_meter_reading_history_reading_value;
      OneTextView viewCssMeterReadingHistoryReadingValue = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterReadingHistoryReadingValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // lookups.
      return new ViewCssMeterReadingHistoryReadingBinding((ConstraintLayout) rootView,
          viewCssMeterReadingHistoryReadingDivider, viewCssMeterReadingHistoryReadingObisNumber,
          viewCssMeterReadingHistoryReadingValue);
    }
    // The name comes from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
