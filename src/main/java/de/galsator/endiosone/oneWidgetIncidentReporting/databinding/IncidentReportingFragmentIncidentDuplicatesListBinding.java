/*
 * Wraps a layout whose root is itself the RecyclerView, so the single public field and getRoot
 * return the same view. inflate creates it from
 * R.layout.incident_reporting_fragment_incident_duplicates_list and passes it to bind. bind checks
 * the view for null and casts it instead of searching for children.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingFragmentIncidentDuplicatesListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView incidentDuplicateListRecyclerView;

  private IncidentReportingFragmentIncidentDuplicatesListBinding(
      @NonNull RecyclerView rootView, @NonNull RecyclerView incidentDuplicateListRecyclerView) {
    this.rootView = rootView;
    this.incidentDuplicateListRecyclerView = incidentDuplicateListRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFragmentIncidentDuplicatesListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentIncidentDuplicatesListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the RecyclerView rather than parent. The later
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_incident_duplicates_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFragmentIncidentDuplicatesListBinding bind(@NonNull View rootView) {
    // No child lookup happens, so the only failures are a null view here, reported with the
    // message rootView, and a ClassCastException below if the view is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView incidentDuplicateListRecyclerView = (RecyclerView) rootView;

    // The same reference fills both the root and the named field.
    return new IncidentReportingFragmentIncidentDuplicatesListBinding((RecyclerView) rootView,
        incidentDuplicateListRecyclerView);
  }
}
