/*
 * Binds a layout whose root is a single AppCompatImageView, so photoItemAddImageView and getRoot
 * are the same view. inflate creates it from R.layout.incident_reporting_image_add_item, and bind
 * null-checks and casts the root instead of searching for children.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingImageAddItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView photoItemAddImageView;

  private IncidentReportingImageAddItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView photoItemAddImageView) {
    this.rootView = rootView;
    this.photoItemAddImageView = photoItemAddImageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingImageAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingImageAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the image view itself rather than parent. A true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.incident_reporting_image_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingImageAddItemBinding bind(@NonNull View rootView) {
    // Fails with the message rootView on null. A view that is not an AppCompatImageView fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView photoItemAddImageView = (AppCompatImageView) rootView;

    // The one reference fills both the root and the public field.
    return new IncidentReportingImageAddItemBinding((AppCompatImageView) rootView,
        photoItemAddImageView);
  }
}
