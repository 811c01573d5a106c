/*
 * Binds the image-overview panel, a recycler view and a title text view, inside a parent supplied
 * by the caller. inflate adds the layout's views straight into that parent and then binds the
 * parent itself. The parent therefore becomes the root and must contain both ids afterwards.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingImageOverviewViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView imageOverviewRecyclerView;

  @NonNull
  public final OneTextView imageOverviewTitleTextView;

  private IncidentReportingImageOverviewViewBinding(@NonNull View rootView,
      @NonNull RecyclerView imageOverviewRecyclerView,
      @NonNull OneTextView imageOverviewTitleTextView) {
    this.rootView = rootView;
    this.imageOverviewRecyclerView = imageOverviewRecyclerView;
    this.imageOverviewTitleTextView = imageOverviewTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingImageOverviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added into it and it is what gets bound;
    // a null is reported by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the views to parent, so bind must
    // search parent rather than the return value.
    inflater.inflate(R.layout.incident_reporting_image_overview_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncidentReportingImageOverviewViewBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    // id always ends up holding the first view not found; if the recycler view is missing, the
    // message names image_overview_recycler_view and the title is never looked up.
    missingId: {
      id = R.id.image_overview_recycler_view;
      RecyclerView imageOverviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageOverviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_overview_title_text_view;
      OneTextView imageOverviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageOverviewTitleTextView == null) {
        break missingId;
      }

      return new IncidentReportingImageOverviewViewBinding(rootView, imageOverviewRecyclerView,
          imageOverviewTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
