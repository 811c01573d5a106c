/*
 * Binds a FrameLayout whose single required child is the marker image, exposing that image as a
 * typed field. Inflating, with or without a parent, always goes through bind, which fails unless
 * the image is found.
 */
package de.galsator.endiosone.oneWidgetReportShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetReportShared.R;

public final class ViewMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView viewMarkerImage;

  private ViewMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView viewMarkerImage) {
    this.rootView = rootView;
    this.viewMarkerImage = viewMarkerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is searched among the children of rootView, so an image id placed on the root
      // itself would not be found.
      id = R.id.view_marker_image;
      AppCompatImageView viewMarkerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkerImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewMarkerBinding((FrameLayout) rootView, viewMarkerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
