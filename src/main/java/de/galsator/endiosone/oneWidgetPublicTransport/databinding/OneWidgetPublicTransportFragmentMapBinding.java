/*
 * Binds the map fragment layout: a ConstraintLayout root holding two floating action buttons, a
 * progress container, a fragment container for the map and a waypoint input view. inflate builds
 * the tree and calls bind. bind resolves the five children in a fixed order and throws with the
 * resource name of the first one missing. The holder is immutable, and getRoot returns the
 * ConstraintLayout.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetPublicTransport.R;
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view.FloatingActionButtonRegular;
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view.WayPointsInputs;

public final class OneWidgetPublicTransportFragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButtonRegular fabMyLocation;

  @NonNull
  public final FloatingActionButtonRegular fabNews;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * The binding holds only the container view, not any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView fragmentMap;

  @NonNull
  public final WayPointsInputs wayPointsInputs;

  private OneWidgetPublicTransportFragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButtonRegular fabMyLocation,
      @NonNull FloatingActionButtonRegular fabNews, @NonNull FrameLayout flProgress,
      @NonNull FragmentContainerView fragmentMap, @NonNull WayPointsInputs wayPointsInputs) {
    this.rootView = rootView;
    this.fabMyLocation = fabMyLocation;
    this.fabNews = fabNews;
    this.flProgress = flProgress;
    this.fragmentMap = fragmentMap;
    this.wayPointsInputs = wayPointsInputs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentMapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentMapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_public_transport_fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // id follows each lookup. If fabMyLocation is present but the news button is not, break leaves
    // with id equal to R.id.fab_news and the three later views are not searched.
    missingId: {
      id = R.id.fabMyLocation;
      FloatingActionButtonRegular fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      // The resource ID is fab_news while the field is fabNews; the lookup depends only on this
      // resource name, so renaming the field does not change which view is found.
      id = R.id.fab_news;
      FloatingActionButtonRegular fabNews = ViewBindings.findChildViewById(rootView, id);
      if (fabNews == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fragmentMap;
      FragmentContainerView fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.wayPointsInputs;
      WayPointsInputs wayPointsInputs = ViewBindings.findChildViewById(rootView, id);
      if (wayPointsInputs == null) {
        break missingId;
      }

      // Both floating action buttons share the FloatingActionButtonRegular type, so only their IDs
      // tell them apart.
      return new OneWidgetPublicTransportFragmentMapBinding((ConstraintLayout) rootView,
          fabMyLocation, fabNews, flProgress, fragmentMap, wayPointsInputs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
