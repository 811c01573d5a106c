/*
 * Binds a search-result row, a LinearLayout holding an address text view and a pin icon, to typed
 * fields. Both inflate methods end in bind, which requires both children to be present before it
 * builds an instance.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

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
import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ItemReportLocationSearchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView addressTextView;

  @NonNull
  public final AppCompatImageView pinIconView;

  /**
   * Private, so an instance exists only once bind has found both children.
   */
  private ItemReportLocationSearchRowBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView addressTextView, @NonNull AppCompatImageView pinIconView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.pinIconView = pinIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportLocationSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportLocationSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attachment happens below, so the row
    // root, not the parent, is bound.
    View root = inflater.inflate(R.layout.item_report_location_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportLocationSearchRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, address first, so if both views are missing only the address id is
    // named in the exception.
    missingId: {
      id = R.id.addressTextView;
      OneTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.pinIconView;
      AppCompatImageView pinIconView = ViewBindings.findChildViewById(rootView, id);
      if (pinIconView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemReportLocationSearchRowBinding((LinearLayout) rootView, addressTextView,
          pinIconView);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
