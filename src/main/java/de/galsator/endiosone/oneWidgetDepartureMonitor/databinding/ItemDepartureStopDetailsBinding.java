/*
 * Binds the item_departure_stop_details layout: a LinearLayout with an AppCompatImageView
 * indicator and two OneTextViews for name and time. inflate builds the view and bind takes out the
 * three children. bind also accepts a view inflated elsewhere, as long as its root is a
 * LinearLayout and all three ids are present beneath it. Any absent child makes bind throw a
 * NullPointerException that names it, so callers never get a partly filled binding.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class ItemDepartureStopDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemDepartureStopDetailsIndicator;

  @NonNull
  public final OneTextView itemDepartureStopDetailsName;

  /**
   * The same R.id.item_departure_stop_details_time is bound to a Space in
   * ItemDepartureStopDetailsExpandBinding. Each lookup is limited to its own rootView, so the two
   * layouts do not clash.
   */
  @NonNull
  public final OneTextView itemDepartureStopDetailsTime;

  private ItemDepartureStopDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemDepartureStopDetailsIndicator,
      @NonNull OneTextView itemDepartureStopDetailsName,
      @NonNull OneTextView itemDepartureStopDetailsTime) {
    this.rootView = rootView;
    this.itemDepartureStopDetailsIndicator = itemDepartureStopDetailsIndicator;
    this.itemDepartureStopDetailsName = itemDepartureStopDetailsName;
    this.itemDepartureStopDetailsTime = itemDepartureStopDetailsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). Without a parent, the layout_ attributes on
    // the XML root are not turned into layout params, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_departure_stop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureStopDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.item_departure_stop_details_indicator;
      AppCompatImageView itemDepartureStopDetailsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureStopDetailsIndicator == null) {
        break missingId;
      }

      id = R.id.item_departure_stop_details_name;
      OneTextView itemDepartureStopDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureStopDetailsName == null) {
        break missingId;
      }

      id = R.id.item_departure_stop_details_time;
      OneTextView itemDepartureStopDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureStopDetailsTime == null) {
        break missingId;
      }

      // The cast succeeds only when the inflated root is a LinearLayout; otherwise it throws a
      // ClassCastException rather than the NullPointerException used for missing children.
      return new ItemDepartureStopDetailsBinding((LinearLayout) rootView,
          itemDepartureStopDetailsIndicator, itemDepartureStopDetailsName,
          itemDepartureStopDetailsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
