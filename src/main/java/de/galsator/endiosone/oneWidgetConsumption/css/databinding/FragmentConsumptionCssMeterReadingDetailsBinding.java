/*
 * Inflates the meter-reading-details layout and exposes its root LinearLayout, a header, a
 * sub-header and a RecyclerView of readings. Both inflate overloads end in bind. bind looks up
 * header, recycler view and sub-header in that order and throws naming the first absent one, so an
 * instance always has all three fields set.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssMeterReadingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header text; the first view bind checks.
   */
  @NonNull
  public final OneTextView meterReadingDetailsHeader;

  /**
   * Shares its id constant with the meter-history list's recycler view; this one is looked up only
   * under this layout's root.
   */
  @NonNull
  public final RecyclerView meterReadingDetailsRecyclerView;

  /**
   * Sub-header text; checked last, so it is named in an exception only when the other two were
   * found.
   */
  @NonNull
  public final OneTextView meterReadingDetailsSubHeader;

  private FragmentConsumptionCssMeterReadingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView meterReadingDetailsHeader,
      @NonNull RecyclerView meterReadingDetailsRecyclerView,
      @NonNull OneTextView meterReadingDetailsSubHeader) {
    this.rootView = rootView;
    this.meterReadingDetailsHeader = meterReadingDetailsHeader;
    this.meterReadingDetailsRecyclerView = meterReadingDetailsRecyclerView;
    this.meterReadingDetailsSubHeader = meterReadingDetailsSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssMeterReadingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssMeterReadingDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the root joins parent solely through the addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consumption_css_meter_reading_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssMeterReadingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first overwrites id, so a break carries the failing id to the throw below; with
    // the recycler view missing, the message names meterReadingDetailsRecyclerView.
    missingId: {
      id = R.id.meterReadingDetailsHeader;
      OneTextView meterReadingDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (meterReadingDetailsHeader == null) {
        break missingId;
      }

      id = R.id.meterReadingDetailsRecyclerView;
      RecyclerView meterReadingDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meterReadingDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.meterReadingDetailsSubHeader;
      OneTextView meterReadingDetailsSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (meterReadingDetailsSubHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // three lookups have passed.
      return new FragmentConsumptionCssMeterReadingDetailsBinding((LinearLayout) rootView,
          meterReadingDetailsHeader, meterReadingDetailsRecyclerView, meterReadingDetailsSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing required views always surface here as NullPointerException with the resource name
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
