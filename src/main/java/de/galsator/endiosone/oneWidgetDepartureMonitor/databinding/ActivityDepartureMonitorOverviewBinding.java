/*
 * Binds the departure monitor overview activity layout to typed fields: inflate turns the layout
 * into views, bind looks up the toolbar under the root, and the result exposes the root
 * ConstraintLayout and the toolbar. Callers must go through inflate or bind, since the constructor
 * is private and every field is set once.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class ActivityDepartureMonitorOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar toolbar;

  private ActivityDepartureMonitorOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartureMonitorOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartureMonitorOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching, while still passing parent so the
    // layout params fit it; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_departure_monitor_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartureMonitorOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityDepartureMonitorOverviewBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
