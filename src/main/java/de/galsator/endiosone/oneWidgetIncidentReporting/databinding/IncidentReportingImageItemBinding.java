/*
 * Binds the photo-item layout's views to typed fields, so callers can reach them without repeated
 * lookups. Both inflate paths build the view tree and pass it to bind. bind resolves the delete
 * icon and the image by id, and treats the root FrameLayout itself as the item layout. Instances
 * come only from these static methods, so every field holds a non-null view from one tree.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.RoundedImageView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView photoItemDeleteImageView;

  @NonNull
  public final RoundedImageView photoItemImageView;

  @NonNull
  public final FrameLayout photoItemLayout;

  private IncidentReportingImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView photoItemDeleteImageView,
      @NonNull RoundedImageView photoItemImageView, @NonNull FrameLayout photoItemLayout) {
    this.rootView = rootView;
    this.photoItemDeleteImageView = photoItemDeleteImageView;
    this.photoItemImageView = photoItemImageView;
    this.photoItemLayout = photoItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is never attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.incident_reporting_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingImageItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    // Lookups run in field order, so id always names the first missing view; for example, if the
    // delete icon is found but the image is not, the message names photo_item_image_view.
    missingId: {
      id = R.id.photo_item_delete_image_view;
      AppCompatImageView photoItemDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoItemDeleteImageView == null) {
        break missingId;
      }

      id = R.id.photo_item_image_view;
      RoundedImageView photoItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoItemImageView == null) {
        break missingId;
      }

      // This is the root itself under a second name; the cast throws ClassCastException if the
      // root is not a FrameLayout, and it runs only after both children are found.
      FrameLayout photoItemLayout = (FrameLayout) rootView;

      return new IncidentReportingImageItemBinding((FrameLayout) rootView,
          photoItemDeleteImageView, photoItemImageView, photoItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
