/*
 * Wraps the profile activity layout, a LinearLayout root holding a single toolbar. inflate
 * produces the tree and hands it to bind, which checks for the toolbar, so a returned binding
 * always carries both. A tree without that toolbar id raises a NullPointerException naming it.
 */
package de.galsator.endiosone.oneWidgetProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetProfile.R;

public final class ActivityProfileMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneToolbar activityProfileMainToolbar;

  private ActivityProfileMainBinding(@NonNull LinearLayout rootView,
      @NonNull OneToolbar activityProfileMainToolbar) {
    this.rootView = rootView;
    this.activityProfileMainToolbar = activityProfileMainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the layout_ attributes on the root element, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back; with attachToParent true it is added
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_profile_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The toolbar is the only required child, so it is the only id the error message can ever
      // name.
      id = R.id.activity_profile_main_toolbar;
      OneToolbar activityProfileMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileMainToolbar == null) {
        break missingId;
      }

      // Reached only when the toolbar was found; the cast requires the root to be a LinearLayout.
      return new ActivityProfileMainBinding((LinearLayout) rootView, activityProfileMainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
