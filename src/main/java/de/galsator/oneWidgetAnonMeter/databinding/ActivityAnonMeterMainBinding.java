/*
 * Wraps the activity_anon_meter_main layout, a LinearLayout root holding a OneToolbar and a
 * FragmentContainerView, and exposes those views as final fields. Both inflate overloads inflate
 * the layout and end in bind. Callers that already have a root view can call bind directly. bind
 * resolves each required child by id in a fixed order and constructs the binding only once every
 * lookup has succeeded, so a returned instance never holds a null view.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.oneWidgetAnonMeter.R;

/**
 * Inflated view for {@link de.galsator.oneWidgetAnonMeter.R.layout#activity_anon_meter_main}
 */
public final class ActivityAnonMeterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar for the View
   */
  @NonNull
  public final OneToolbar activityAnonMeterMainToolbar;

  /**
   * Navigation Host
   */
  @NonNull
  public final FragmentContainerView activityMainAnonMeterNavHostFragment;

  /**
   * Private so that instances only come from bind, which has already checked every view for null.
   */
  private ActivityAnonMeterMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar activityAnonMeterMainToolbar,
      @NonNull FragmentContainerView activityMainAnonMeterNavHostFragment) {
    this.rootView = rootView;
    this.activityAnonMeterMainToolbar = activityAnonMeterMainToolbar;
    this.activityMainAnonMeterNavHostFragment = activityMainAnonMeterNavHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnonMeterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnonMeterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_anon_meter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnonMeterMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Labelled block: a failed lookup breaks out with id still naming the missing view and skips
    // the return, so the code after the block always has an id to report.
    missingId: {
      id = R.id.activity_anon_meter_main_toolbar;
      OneToolbar activityAnonMeterMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAnonMeterMainToolbar == null) {
        break missingId;
      }

      id = R.id.activity_main_anon_meter_nav_host_fragment;
      FragmentContainerView activityMainAnonMeterNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAnonMeterNavHostFragment == null) {
        break missingId;
      }

      return new ActivityAnonMeterMainBinding((LinearLayout) rootView, activityAnonMeterMainToolbar,
          activityMainAnonMeterNavHostFragment);
    }
    // The id becomes its full resource name for the message. If both views are missing, only the
    // toolbar is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
