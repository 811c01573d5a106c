/*
 * Wraps the activity_e_charging_main layout so callers get its LinearLayout root and its toolbar
 * as typed fields instead of calling findViewById. Both inflate overloads build the view tree and
 * hand it to bind, the single place where the fields are resolved. bind can also be called on a
 * tree that was inflated elsewhere. After construction the binding only holds references and does
 * no further work.
 */
package de.galsator.endiosone.oneWidgetEChanging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetEChanging.R;

public final class ActivityEChargingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneToolbar activityEChargingMainToolbar;

  private ActivityEChargingMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar activityEChargingMainToolbar) {
    this.rootView = rootView;
    this.activityEChargingMainToolbar = activityEChargingMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEChargingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEChargingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false so the returned view is the layout root, which bind needs, and attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.activity_e_charging_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEChargingMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.activity_e_charging_main_toolbar;
      OneToolbar activityEChargingMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityEChargingMainToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and runs only after the toolbar was
      // found.
      return new ActivityEChargingMainBinding((LinearLayout) rootView,
          activityEChargingMainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
