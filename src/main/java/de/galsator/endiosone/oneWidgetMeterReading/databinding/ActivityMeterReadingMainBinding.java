/*
 * Binds the activity_meter_reading_main layout to typed fields: inflate builds the view tree from
 * that layout and hands it to bind, which finds the toolbar child and wraps it with the
 * LinearLayout root in a new immutable instance. bind also accepts a view inflated elsewhere, and
 * either path throws rather than returning a partial binding.
 */
package de.galsator.endiosone.oneWidgetMeterReading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetMeterReading.R;

public final class ActivityMeterReadingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneToolbar activityMainToolbar;

  private ActivityMeterReadingMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar activityMainToolbar) {
    this.rootView = rootView;
    this.activityMainToolbar = activityMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeterReadingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeterReadingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout parameters, while attachment is left to
    // the explicit addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meter_reading_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeterReadingMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after the break, it still holds the id of the view
      // that was not found.
      id = R.id.activity_main_toolbar;
      OneToolbar activityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainToolbar == null) {
        break missingId;
      }

      return new ActivityMeterReadingMainBinding((LinearLayout) rootView, activityMainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
