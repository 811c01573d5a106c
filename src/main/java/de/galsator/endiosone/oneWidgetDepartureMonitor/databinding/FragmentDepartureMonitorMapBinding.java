/*
 * Binds the departure monitor map fragment layout, exposing its map view, progress bar and search
 * field as typed fields next to the ConstraintLayout root. inflate builds the views and passes the
 * root to bind, which looks up the three children in order and throws on the first one missing, so
 * holders of a binding can use every field without null checks.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.foundation.views.OneEditText;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class FragmentDepartureMonitorMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final OneEditText searchTextView;

  private FragmentDepartureMonitorMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull ProgressBar progressBar,
      @NonNull OneEditText searchTextView) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartureMonitorMapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartureMonitorMapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens by hand below so the same root reaches bind
    // either way, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_departure_monitor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartureMonitorMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Each step first records the id it is about to look up, so a break leaves id pointing at
      // the missing view; with mapView present but progressBar absent, the exception names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      OneEditText searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDepartureMonitorMapBinding((ConstraintLayout) rootView, mapView,
          progressBar, searchTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
