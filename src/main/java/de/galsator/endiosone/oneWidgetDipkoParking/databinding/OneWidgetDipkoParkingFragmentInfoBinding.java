/*
 * Binds the one_widget_dipko_parking_fragment_info layout, whose root is a NestedScrollView, to a
 * holder of seven child views. These are title, header and bottom text views, a divider, and three
 * LinearLayout containers for days, zones and the background. inflate creates the tree and
 * delegates to bind, which resolves the seven ids in order and throws naming the first absent one,
 * so a returned holder has every field set.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentInfoBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, and getRoot returns it with that type so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout daysContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final OneTextView header;

  @NonNull
  public final LinearLayout oneWidgetDipkoParkingInfoBackground;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingInfoBottom;

  @NonNull
  public final OneTextView title;

  @NonNull
  public final LinearLayout zoneContainer;

  private OneWidgetDipkoParkingFragmentInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout daysContainer, @NonNull View divider, @NonNull OneTextView header,
      @NonNull LinearLayout oneWidgetDipkoParkingInfoBackground,
      @NonNull OneTextView oneWidgetDipkoParkingInfoBottom, @NonNull OneTextView title,
      @NonNull LinearLayout zoneContainer) {
    this.rootView = rootView;
    this.daysContainer = daysContainer;
    this.divider = divider;
    this.header = header;
    this.oneWidgetDipkoParkingInfoBackground = oneWidgetDipkoParkingInfoBackground;
    this.oneWidgetDipkoParkingInfoBottom = oneWidgetDipkoParkingInfoBottom;
    this.title = title;
    this.zoneContainer = zoneContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only supplies layout params, and a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Short ids such as daysContainer, divider, header and title are searched only below
      // rootView, so the same id in another layout does not interfere; within this layout the
      // first view found with an id is the one bound.
      id = R.id.daysContainer;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      OneTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_info_background;
      LinearLayout oneWidgetDipkoParkingInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingInfoBackground == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_info_bottom;
      OneTextView oneWidgetDipkoParkingInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingInfoBottom == null) {
        break missingId;
      }

      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zoneContainer;
      LinearLayout zoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoneContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is also the lookup order; the cast
      // requires rootView to be a NestedScrollView.
      return new OneWidgetDipkoParkingFragmentInfoBinding((NestedScrollView) rootView, daysContainer,
          divider, header, oneWidgetDipkoParkingInfoBackground, oneWidgetDipkoParkingInfoBottom,
          title, zoneContainer);
    }
    // Example: if the first six lookups succeed and zoneContainer is absent, id holds the
    // zoneContainer id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
