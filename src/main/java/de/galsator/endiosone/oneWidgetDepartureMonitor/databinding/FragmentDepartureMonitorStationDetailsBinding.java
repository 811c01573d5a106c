/*
 * Binds the departure monitor station details fragment layout to typed fields for an error text, a
 * guideline, a progress bar and a list, beside the ConstraintLayout root. inflate creates the
 * views and passes the root to bind, which finds the four children in order and builds the binding
 * only when all exist, else throwing a NullPointerException that names the first missing one. It
 * has the same fields and lookup order as the near-me binding, but reads its own layout.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class FragmentDepartureMonitorStationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDepartureMonitorStationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView errorMessageTextView, @NonNull Guideline guideline,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartureMonitorStationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartureMonitorStationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the root's layout params;
    // the manual addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_departure_monitor_station_details, parent,
      false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartureMonitorStationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // Reached only when errorMessageTextView was found; a layout lacking both that text and the
      // guideline reports errorMessageTextView.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDepartureMonitorStationDetailsBinding((ConstraintLayout) rootView,
          errorMessageTextView, guideline, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
