/*
 * Inflates the cinema map fragment layout and exposes its ConstraintLayout root and its single
 * MapView as fields, so callers reach the map without doing their own lookups. Both inflate
 * overloads end in bind. Callers that already have the view tree call bind directly. bind throws a
 * NullPointerException naming the id when the map view is absent. This class only holds the
 * MapView and forwards no lifecycle calls to it.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaFragmentMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MapView mapView;

    private OneWidgetCinemaFragmentMapBinding(@NonNull ConstraintLayout rootView,
        @NonNull MapView mapView) {
      this.rootView = rootView;
      this.mapView = mapView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static OneWidgetCinemaFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetCinemaFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is passed as false so the inflater returns the layout's own root, which bind needs;
      // the parent only supplies layout params. When attachToParent is true, parent must be
      // non-null for the addView below.
      View root = inflater.inflate(R.layout.one_widget_cinema_fragment_map, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static OneWidgetCinemaFragmentMapBinding bind(@NonNull View rootView) {
      // A missing view leaves the block with its id set for the error below.
      int id;
      missingId: {
        id = R.id.mapView;
        MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
          break missingId;
        }

        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here instead of the missing-view error.
        return new OneWidgetCinemaFragmentMapBinding((ConstraintLayout) rootView, mapView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
