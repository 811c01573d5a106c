/*
 * Binds one meter row of the consumption overview list: a ConstraintLayout root with a chevron
 * image, date and meter-value text views and a divider view. Inflate creates the row from its
 * layout and passes it to bind, which resolves the four children by id in order and returns a
 * binding only when all are found. Callers then set the date and value and toggle the divider
 * through the public fields. A missing child produces a NullPointerException carrying the first
 * missing id's resource name.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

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
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class ItemCssConsumptionOverviewMeterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightChevron;

  @NonNull
  public final OneTextView tvDate;

  @NonNull
  public final OneTextView tvMeterValue;

  @NonNull
  public final View vDivider;

  private ItemCssConsumptionOverviewMeterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightChevron, @NonNull OneTextView tvDate,
      @NonNull OneTextView tvMeterValue, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivRightChevron = ivRightChevron;
    this.tvDate = tvDate;
    this.tvMeterValue = tvMeterValue;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCssConsumptionOverviewMeterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCssConsumptionOverviewMeterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards only when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_css_consumption_overview_meter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCssConsumptionOverviewMeterItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookup order is chevron, date, value, divider, so the first missing one in that order is the
    // one reported.
    missingId: {
      id = R.id.ivRightChevron;
      ImageView ivRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivRightChevron == null) {
        break missingId;
      }

      id = R.id.tvDate;
      OneTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMeterValue;
      OneTextView tvMeterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterValue == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // vDivider is typed as plain View, so any view type carrying this id satisfies the lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root is expected to be a ConstraintLayout.
      return new ItemCssConsumptionOverviewMeterItemBinding((ConstraintLayout) rootView,
          ivRightChevron, tvDate, tvMeterValue, vDivider);
    }
    // Only a break reaches this line, and the concatenated message names the exact child that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
