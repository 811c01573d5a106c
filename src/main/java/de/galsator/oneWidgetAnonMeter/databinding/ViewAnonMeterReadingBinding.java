/*
 * Binds the reading-summary layout: address, date, meter-number and type labels plus the image
 * view viewAnonMeterReadingCta, inside a ConstraintLayout root. inflate builds the view tree and
 * hands it to bind. bind resolves the five children by id in a fixed order and stops at the first
 * one it cannot find. The binding keeps these references in final fields, so callers set text or
 * listeners on them directly.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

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
import de.galsator.oneWidgetAnonMeter.R;

public final class ViewAnonMeterReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView viewAnonMeterReadingAddress;

  /**
   * This is a plain ImageView, unlike the text fields; the view found under this id is assigned to
   * an ImageView variable, so a view of another type fails there with ClassCastException.
   */
  @NonNull
  public final ImageView viewAnonMeterReadingCta;

  @NonNull
  public final OneTextView viewAnonMeterReadingDate;

  @NonNull
  public final OneTextView viewAnonMeterReadingMeterNumber;

  @NonNull
  public final OneTextView viewAnonMeterReadingType;

  private ViewAnonMeterReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView viewAnonMeterReadingAddress, @NonNull ImageView viewAnonMeterReadingCta,
      @NonNull OneTextView viewAnonMeterReadingDate,
      @NonNull OneTextView viewAnonMeterReadingMeterNumber,
      @NonNull OneTextView viewAnonMeterReadingType) {
    this.rootView = rootView;
    this.viewAnonMeterReadingAddress = viewAnonMeterReadingAddress;
    this.viewAnonMeterReadingCta = viewAnonMeterReadingCta;
    this.viewAnonMeterReadingDate = viewAnonMeterReadingDate;
    this.viewAnonMeterReadingMeterNumber = viewAnonMeterReadingMeterNumber;
    this.viewAnonMeterReadingType = viewAnonMeterReadingType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnonMeterReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnonMeterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.view_anon_meter_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnonMeterReadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If the address, image and date are found but the meter number is missing, the block exits
    // with id equal to the meter number's id, and the type label is never looked up.
    missingId: {
      id = R.id.view_anon_meter_reading_address;
      OneTextView viewAnonMeterReadingAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterReadingAddress == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_reading_cta;
      ImageView viewAnonMeterReadingCta = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterReadingCta == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_reading_date;
      OneTextView viewAnonMeterReadingDate = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterReadingDate == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_reading_meter_number;
      OneTextView viewAnonMeterReadingMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterReadingMeterNumber == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_reading_type;
      OneTextView viewAnonMeterReadingType = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterReadingType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child was found.
      return new ViewAnonMeterReadingBinding((ConstraintLayout) rootView,
          viewAnonMeterReadingAddress, viewAnonMeterReadingCta, viewAnonMeterReadingDate,
          viewAnonMeterReadingMeterNumber, viewAnonMeterReadingType);
    }
    // Only the first missing child is named; its full resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
