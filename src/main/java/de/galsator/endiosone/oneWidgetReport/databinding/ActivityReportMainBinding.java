/*
 * Wraps the report activity's inflated layout and its toolbar in one object. inflate loads the
 * layout and hands the root to bind, which looks up the toolbar by id and either builds the
 * binding or throws with the name of the missing id. Callers then use getRoot for the content view
 * and the public field for the toolbar.
 */
package de.galsator.endiosone.oneWidgetReport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetReport.R;

public final class ActivityReportMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar activityConsumptionMainToolbar;

  private ActivityReportMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneToolbar activityConsumptionMainToolbar) {
    this.rootView = rootView;
    this.activityConsumptionMainToolbar = activityConsumptionMainToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root is added to the parent at most once, by the branch
    // below; passing the parent still lets inflation build layout params for the root.
    View root = inflater.inflate(R.layout.activity_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_consumption_main_toolbar;
      OneToolbar activityConsumptionMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityConsumptionMainToolbar == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReportMainBinding((ConstraintLayout) rootView,
          activityConsumptionMainToolbar);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
