/*
 * Binds the four OneTextViews of the comparison chart header layout to final fields. inflate adds
 * the layout's views into the given parent and binds against that parent. bind finds each view by
 * id in a fixed order and throws, naming the first id it cannot find, so every field of a returned
 * instance is non-null.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class ViewComparisonChartHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OneTextView compareHeader;

  @NonNull
  public final OneTextView lastReadingDateText;

  @NonNull
  public final OneTextView meterId;

  @NonNull
  public final OneTextView name;

  private ViewComparisonChartHeaderBinding(@NonNull View rootView,
      @NonNull OneTextView compareHeader, @NonNull OneTextView lastReadingDateText,
      @NonNull OneTextView meterId, @NonNull OneTextView name) {
    this.rootView = rootView;
    this.compareHeader = compareHeader;
    this.lastReadingDateText = lastReadingDateText;
    this.meterId = meterId;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: null fails the explicit check with NullPointerException "parent". Because
   * inflate attaches the views to parent, the binding's root is parent, not a view of this layout.
   */
  @NonNull
  public static ViewComparisonChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_comparison_chart_header, parent);
    return bind(parent);
  }

  /**
   * Example: if compareHeader and lastReadingDateText are found but meterId is not, id holds
   * R.id.meterId when the block is left. name is never searched, and the exception names meterId.
   */
  @NonNull
  public static ViewComparisonChartHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.compareHeader;
      OneTextView compareHeader = ViewBindings.findChildViewById(rootView, id);
      if (compareHeader == null) {
        break missingId;
      }

      id = R.id.lastReadingDateText;
      OneTextView lastReadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (lastReadingDateText == null) {
        break missingId;
      }

      id = R.id.meterId;
      OneTextView meterId = ViewBindings.findChildViewById(rootView, id);
      if (meterId == null) {
        break missingId;
      }

      id = R.id.name;
      OneTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All four arguments are OneTextViews, so only their order ties each view to its field.
      return new ViewComparisonChartHeaderBinding(rootView, compareHeader, lastReadingDateText,
          meterId, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
