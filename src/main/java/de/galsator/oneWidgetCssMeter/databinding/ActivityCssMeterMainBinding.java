/*
 * Holds typed references to the root LinearLayout and the toolbar of the activity_css_meter_main
 * layout. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * required child by ID and either returns a binding or throws an exception naming the missing
 * view. Callers may also call bind directly on a tree they inflated themselves.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.oneWidgetCssMeter.R;

public final class ActivityCssMeterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneToolbar activityCssMeterMainToolbar;

  private ActivityCssMeterMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar activityCssMeterMainToolbar) {
    this.rootView = rootView;
    this.activityCssMeterMainToolbar = activityCssMeterMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCssMeterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCssMeterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, and parent
    // only supplies layout params. Attaching is left to the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_css_meter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCssMeterMainBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    // A failed lookup breaks out of this labelled block to the throw after it, so reaching the
    // return means the toolbar was found.
    missingId: {
      id = R.id.activity_css_meter_main_toolbar;
      OneToolbar activityCssMeterMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCssMeterMainToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCssMeterMainBinding((LinearLayout) rootView, activityCssMeterMainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
