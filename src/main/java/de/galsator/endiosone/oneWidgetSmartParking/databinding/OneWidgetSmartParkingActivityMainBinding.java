/*
 * Binds the smart parking main activity layout, whose root is a ConstraintLayout, to its one
 * required child, the OneToolbar with id toolbar. Both inflate methods inflate the layout and pass
 * the root to bind. bind looks up the toolbar and either returns a binding or throws with the
 * missing view's resource name.
 */
package de.galsator.endiosone.oneWidgetSmartParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetSmartParking.R;

public final class OneWidgetSmartParkingActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetSmartParkingActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSmartParkingActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSmartParkingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching
    // happens below, and only when asked. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.one_widget_smart_parking_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSmartParkingActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it names the view that was not
      // found.
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OneWidgetSmartParkingActivityMainBinding((ConstraintLayout) rootView, toolbar);
    }
    // Example: without a toolbar child, the message ends with the full resource name of toolbar as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
