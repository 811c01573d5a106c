/*
 * Binds the map screen layout to typed fields: a MapView, two FloatingActionButtons, and a
 * progress overlay made of a background view, a ProgressBar and a Group. inflate builds the tree
 * from R.layout.incident_reporting_fragment_map and passes the root to bind. bind finds the six
 * children by id and fails on the first one that is missing. The binding only stores references;
 * map setup, click handling and showing or hiding the progress views are not done here.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;

import io.ralmetra.mapscore.map.view.MapView;

/**
 * Created only through bind, so every field is non-null and belongs to the view tree under
 * rootView.
 */
public final class IncidentReportingFragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton mapAddIncidentButton;

  @NonNull
  public final MapView mapMapView;

  @NonNull
  public final View mapProgressBackgroundView;

  @NonNull
  public final ProgressBar mapProgressBar;

  /**
   * Changing this Group's visibility applies it to every view the Group references, letting the
   * overlay views be toggled together.
   */
  @NonNull
  public final Group mapProgressGroup;

  @NonNull
  public final FloatingActionButton mapViewMyLocationButton;

  /**
   * Assigns the references as given; bind is the only caller and has null-checked each one.
   */
  private IncidentReportingFragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton mapAddIncidentButton, @NonNull MapView mapMapView,
      @NonNull View mapProgressBackgroundView, @NonNull ProgressBar mapProgressBar,
      @NonNull Group mapProgressGroup, @NonNull FloatingActionButton mapViewMyLocationButton) {
    this.rootView = rootView;
    this.mapAddIncidentButton = mapAddIncidentButton;
    this.mapMapView = mapMapView;
    this.mapProgressBackgroundView = mapProgressBackgroundView;
    this.mapProgressBar = mapProgressBar;
    this.mapProgressGroup = mapProgressGroup;
    this.mapViewMyLocationButton = mapViewMyLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the inflated ConstraintLayout as the return value instead of parent.
    // Attaching happens afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Example: if map_map_view were absent, map_add_incident_button would be found first, id would
    // then hold R.id.map_map_view, and the break would skip straight to the exception naming it.
    missingId: {
      id = R.id.map_add_incident_button;
      FloatingActionButton mapAddIncidentButton = ViewBindings.findChildViewById(rootView, id);
      if (mapAddIncidentButton == null) {
        break missingId;
      }

      id = R.id.map_map_view;
      MapView mapMapView = ViewBindings.findChildViewById(rootView, id);
      if (mapMapView == null) {
        break missingId;
      }

      id = R.id.map_progress_background_view;
      View mapProgressBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBackgroundView == null) {
        break missingId;
      }

      id = R.id.map_progress_bar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.map_progress_group;
      Group mapProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressGroup == null) {
        break missingId;
      }

      id = R.id.map_view_my_location_button;
      FloatingActionButton mapViewMyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (mapViewMyLocationButton == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. It runs only after all six children were found, so
      // a wrong root type surfaces as ClassCastException rather than as a missing view.
      return new IncidentReportingFragmentMapBinding((ConstraintLayout) rootView,
          mapAddIncidentButton, mapMapView, mapProgressBackgroundView, mapProgressBar,
          mapProgressGroup, mapViewMyLocationButton);
    }
    // This line is reached only by a break, and id still holds the lookup that failed.
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
