/*
 * Binds the ConstraintLayout root of one_widget_dipko_parking_search_item_view together with two
 * ImageViews, a OneTextView title and a separator View. inflate produces the view tree and passes
 * the root to bind. bind looks each child up in turn and throws on the first one that is absent.
 * The resulting instance is immutable and gives callers direct access to each view through public
 * final fields and getRoot.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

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
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingSearchItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView markerBackground;

  @NonNull
  public final ImageView oneWidgetDipkoParkingParkingIcon;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingSearchTitle;

  /**
   * Plain View type, so bind accepts any view class found under this id.
   */
  @NonNull
  public final View separator;

  /**
   * Only bind calls this, once every child has been found.
   */
  private OneWidgetDipkoParkingSearchItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView markerBackground,
      @NonNull ImageView oneWidgetDipkoParkingParkingIcon,
      @NonNull OneTextView oneWidgetDipkoParkingSearchTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.markerBackground = markerBackground;
    this.oneWidgetDipkoParkingParkingIcon = oneWidgetDipkoParkingParkingIcon;
    this.oneWidgetDipkoParkingSearchTitle = oneWidgetDipkoParkingSearchTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingSearchItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root's declared layout parameters
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingSearchItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the item's own root; parent,
    // when given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_search_item_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingSearchItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Order matters for reporting: a layout lacking both the search title and the separator
      // fails on the title, because it is checked third and the separator last.
      id = R.id.markerBackground;
      ImageView markerBackground = ViewBindings.findChildViewById(rootView, id);
      if (markerBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_parking_icon;
      ImageView oneWidgetDipkoParkingParkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingParkingIcon == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_search_title;
      // The generic lookup result is cast on assignment, so a non-OneTextView under this id throws
      // ClassCastException.
      OneTextView oneWidgetDipkoParkingSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingSearchTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Every child was found; rootView must also be a ConstraintLayout or the cast throws.
      return new OneWidgetDipkoParkingSearchItemViewBinding((ConstraintLayout) rootView,
          markerBackground, oneWidgetDipkoParkingParkingIcon, oneWidgetDipkoParkingSearchTitle,
          separator);
    }
    // Reached only by a break, with id naming the first child not found, which getResourceName
    // resolves for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
