/*
 * Wraps the image-overview item layout, whose root is itself the only bound view. bind performs no
 * child lookup: it casts the given root, so the same RoundedImageView backs both getRoot and
 * imageOverviewItemImageView.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.RoundedImageView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingImageOverviewItemBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView imageOverviewItemImageView;

  private IncidentReportingImageOverviewItemBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView imageOverviewItemImageView) {
    this.rootView = rootView;
    this.imageOverviewItemImageView = imageOverviewItemImageView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingImageOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingImageOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the optional attach below is the single
    // place where the view joins the parent.
    View root = inflater.inflate(R.layout.incident_reporting_image_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingImageOverviewItemBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null is caught here and reported by parameter name before the cast
    // could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is any other view type.
    RoundedImageView imageOverviewItemImageView = (RoundedImageView) rootView;

    return new IncidentReportingImageOverviewItemBinding((RoundedImageView) rootView,
        imageOverviewItemImageView);
  }
}
