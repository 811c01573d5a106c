/*
 * Binds one row of a reading history: a divider view plus two labels, one for the Obis number and
 * one for the value, in a ConstraintLayout root. The root is inflated detached and optionally
 * added to a parent. bind then resolves the three children by id in order and fails on the first
 * that is missing. Once built, the binding only hands out these fixed references.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

public final class ViewAnonMeterReadingHistoryReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View viewAnonMeterReadingHistoryReadingDivider;

  @NonNull
  public final OneTextView viewAnonMeterReadingHistoryReadingObisNumber;

  @NonNull
  public final OneTextView viewAnonMeterReadingHistoryReadingValue;

  private ViewAnonMeterReadingHistoryReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewAnonMeterReadingHistoryReadingDivider,
      @NonNull OneTextView viewAnonMeterReadingHistoryReadingObisNumber,
      @NonNull OneTextView viewAnonMeterReadingHistoryReadingValue) {
    this.rootView = rootView;
    this.viewAnonMeterReadingHistoryReadingDivider = viewAnonMeterReadingHistoryReadingDivider;
    this.viewAnonMeterReadingHistoryReadingObisNumber = viewAnonMeterReadingHistoryReadingObisNumber;
    this.viewAnonMeterReadingHistoryReadingValue = viewAnonMeterReadingHistoryReadingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnonMeterReadingHistoryReadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnonMeterReadingHistoryReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the row root as the bound view; parent, when given, only shapes its
    // layout params until addView below.
    View root = inflater.inflate(R.layout.view_anon_meter_reading_history_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnonMeterReadingHistoryReadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run divider, Obis number, value. If the divider is missing, the block exits at once
    // with the divider's id, and neither label is searched for.
    missingId: {
      id = R.id.view_anon_meter_reading_history_reading_divider;
      View viewAnonMeterReadingHistoryReadingDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterReadingHistoryReadingDivider == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_reading_history_reading_obis_number;
      OneTextView viewAnonMeterReadingHistoryReadingObisNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterReadingHistoryReadingObisNumber == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_reading_history_reading_value;
      OneTextView viewAnonMeterReadingHistoryReadingValue = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterReadingHistoryReadingValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeeded.
      return new ViewAnonMeterReadingHistoryReadingBinding((ConstraintLayout) rootView,
          viewAnonMeterReadingHistoryReadingDivider,
          viewAnonMeterReadingHistoryReadingObisNumber, viewAnonMeterReadingHistoryReadingValue);
    }
    // The missing child is reported by its full resource name inside a NullPointerException, not
    // by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
