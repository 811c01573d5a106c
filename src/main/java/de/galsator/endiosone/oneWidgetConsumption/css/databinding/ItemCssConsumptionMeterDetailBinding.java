/*
 * Binds one meter-detail list item: a LinearLayout root containing a OneTextView header and a
 * OneItemInfoRowView row for the meter history entry. Either inflate overload builds the item from
 * its layout and routes it through bind, which finds both children by id and constructs the
 * binding only when both are present. Callers can then fill the header and row through the public
 * fields without further lookups. If a child is absent, a NullPointerException naming its resource
 * id is thrown.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class ItemCssConsumptionMeterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView consumptionDetailMeterHistoryHeaderTextView;

  @NonNull
  public final OneItemInfoRowView consumptionDetailMeterHistoryItemRowView;

  private ItemCssConsumptionMeterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView consumptionDetailMeterHistoryHeaderTextView,
      @NonNull OneItemInfoRowView consumptionDetailMeterHistoryItemRowView) {
    this.rootView = rootView;
    this.consumptionDetailMeterHistoryHeaderTextView = consumptionDetailMeterHistoryHeaderTextView;
    this.consumptionDetailMeterHistoryItemRowView = consumptionDetailMeterHistoryItemRowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCssConsumptionMeterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCssConsumptionMeterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the row is returned unattached, which suits containers that
    // attach children themselves; with true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_css_consumption_meter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCssConsumptionMeterDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The header text view is looked up first, so if both children are missing the error reports
    // the header's id.
    missingId: {
      id = R.id.consumptionDetailMeterHistoryHeaderTextView;
      OneTextView consumptionDetailMeterHistoryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDetailMeterHistoryHeaderTextView == null) {
        break missingId;
      }

      id = R.id.consumptionDetailMeterHistoryItemRowView;
      OneItemInfoRowView consumptionDetailMeterHistoryItemRowView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDetailMeterHistoryItemRowView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemCssConsumptionMeterDetailBinding((LinearLayout) rootView,
          consumptionDetailMeterHistoryHeaderTextView, consumptionDetailMeterHistoryItemRowView);
    }
    // Reached solely through a break, converting the numeric id into its package:type/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
