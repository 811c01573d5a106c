/*
 * Binds the meter-reading layout: a ConstraintLayout root holding four text views and one image
 * view, each exposed as a final field. inflate creates the tree from
 * R.layout.view_css_meter_reading without letting the inflater attach it, adds it to parent if
 * asked, then delegates to bind. bind finds the five children by id in a fixed order and
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * id.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class ViewCssMeterReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView viewCssMeterReadingAddress;

  /**
   * The only non-text child. A view with this id that is not an ImageView fails with
   * ClassCastException at its assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final ImageView viewCssMeterReadingCta;

  @NonNull
  public final OneTextView viewCssMeterReadingDate;

  @NonNull
  public final OneTextView viewCssMeterReadingMeterNumber;

  @NonNull
  public final OneTextView viewCssMeterReadingType;

  private ViewCssMeterReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView viewCssMeterReadingAddress, @NonNull ImageView viewCssMeterReadingCta,
      @NonNull OneTextView viewCssMeterReadingDate,
      @NonNull OneTextView viewCssMeterReadingMeterNumber,
      @NonNull OneTextView viewCssMeterReadingType) {
    this.rootView = rootView;
    this.viewCssMeterReadingAddress = viewCssMeterReadingAddress;
    this.viewCssMeterReadingCta = viewCssMeterReadingCta;
    this.viewCssMeterReadingDate = viewCssMeterReadingDate;
    this.viewCssMeterReadingMeterNumber = viewCssMeterReadingMeterNumber;
    this.viewCssMeterReadingType = viewCssMeterReadingType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCssMeterReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() itself, and no container supplies layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCssMeterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which bind requires; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_css_meter_reading, parent, false);
    // A true flag with a null parent fails at addView; the view is added before bind checks its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCssMeterReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several children are missing:
      // with both address and date absent, only address is named.
      id = R.id.view_css_meter_reading_address;
      OneTextView viewCssMeterReadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterReadingAddress == null) {
        break missingId;
      }

      id = R.id.view_css_meter_reading_cta;
      ImageView viewCssMeterReadingCta = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterReadingCta == null) {
        break missingId;
      }

      id = R.id.view_css_meter_reading_date;
      OneTextView viewCssMeterReadingDate = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterReadingDate == null) {
        break missingId;
      }

      id = R.id.view_css_meter_reading_meter_number;
      OneTextView viewCssMeterReadingMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterReadingMeterNumber == null) {
        break missingId;
      }

      id = R.id.view_css_meter_reading_type;
      OneTextView viewCssMeterReadingType = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterReadingType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all five lookups have succeeded.
      return new ViewCssMeterReadingBinding((ConstraintLayout) rootView,
          viewCssMeterReadingAddress, viewCssMeterReadingCta, viewCssMeterReadingDate,
          viewCssMeterReadingMeterNumber, viewCssMeterReadingType);
    }
    // id holds the lookup that failed, so the message names exactly one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
