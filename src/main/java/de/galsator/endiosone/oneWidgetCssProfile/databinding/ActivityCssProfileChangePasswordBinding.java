/*
 * Binds the change-password activity layout to a typed holder of its root and its toolbar. Callers
 * either inflate, which creates the views and then binds them, or call bind directly on existing
 * views. A missing toolbar ends in a NullPointerException that names the id, so a returned binding
 * always has both views.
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

public final class ActivityCssProfileChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar cssToolbar;

  private ActivityCssProfileChangePasswordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCssProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and without attaching; the caller is then
    // responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCssProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; attaching is left to the
    // branch below so that the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_css_profile_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCssProfileChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cssToolbar;
      OneToolbar cssToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cssToolbar == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; a different root type fails
      // this cast even though the toolbar was found.
      return new ActivityCssProfileChangePasswordBinding((ConstraintLayout) rootView, cssToolbar);
    }
    // The id still holds the lookup that failed, and getResourceName expands it to a readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
