/*
 * Binds the profile activity layout, whose only required child is the toolbar. The two inflate
 * overloads funnel into bind, and bind is also usable on an already inflated view. Construction is
 * private, so every instance has passed bind's lookup and holds a non-null root and toolbar.
 */
package de.galsator.endiosone.oneWidgetCssProfile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetCssProfile.R;

public final class ActivityCssProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar cssToolbar;

  private ActivityCssProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneToolbar cssToolbar) {
    this.rootView = rootView;
    this.cssToolbar = cssToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCssProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are dropped until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCssProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens at most once, through
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_css_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCssProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cssToolbar;
      OneToolbar cssToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cssToolbar == null) {
        break missingId;
      }

      return new ActivityCssProfileBinding((ConstraintLayout) rootView, cssToolbar);
    }
    // Reached only through the break. For example, with no cssToolbar beneath the root, id still
    // holds R.id.cssToolbar, and getResourceName turns it into a package:id/cssToolbar style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
