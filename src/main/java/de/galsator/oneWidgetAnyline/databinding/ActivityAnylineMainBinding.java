/*
 * Wraps the activity_anyline_main layout, whose root must be a LinearLayout, and exposes its
 * toolbar as a typed field. Both inflate overloads end in bind. bind looks up the toolbar under
 * the root and either builds the binding or throws naming the id it could not find, so every
 * instance holds non-null views.
 */
package de.galsator.oneWidgetAnyline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.oneWidgetAnyline.R;

/**
 * The type Activity anyline main binding.
 */
public final class ActivityAnylineMainBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot hands back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Activity anyline meter reading main toolbar.
   */
  @NonNull
  public final OneToolbar activityAnylineMeterReadingMainToolbar;

  /**
   * Private so that instances come only from bind, after its lookup has succeeded.
   */
  private ActivityAnylineMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar activityAnylineMeterReadingMainToolbar) {
    this.rootView = rootView;
    this.activityAnylineMeterReadingMainToolbar = activityAnylineMeterReadingMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity anyline main binding.
   *
   * @param inflater the inflater
   * @return the activity anyline main binding
   */
  @NonNull
  public static ActivityAnylineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity anyline main binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the activity anyline main binding
   */
  @NonNull
  public static ActivityAnylineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes inflate return the layout's own root rather
    // than parent, and still sizes it from the parent's layout params; the add happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_anyline_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity anyline main binding.
   *
   * @param rootView the root view
   * @return the activity anyline main binding
   */
  @NonNull
  public static ActivityAnylineMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.activity_anyline_meter_reading_main_toolbar;
      OneToolbar activityAnylineMeterReadingMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAnylineMeterReadingMainToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityAnylineMainBinding((LinearLayout) rootView,
          activityAnylineMeterReadingMainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
