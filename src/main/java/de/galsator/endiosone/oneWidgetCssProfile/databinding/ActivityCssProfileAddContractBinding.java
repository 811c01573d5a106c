/*
 * Binds the add-contract activity layout to typed references. inflate builds the view tree and
 * hands it to bind, which finds the toolbar by id and wraps it together with the root. A binding
 * is created only when every required view was found, so its fields are never null; otherwise bind
 * throws instead of returning.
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

public final class ActivityCssProfileAddContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar cssToolbar;

  private ActivityCssProfileAddContractBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCssProfileAddContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCssProfileAddContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters for
    // the root. The explicit addView below does any attaching, and bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_css_profile_add_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCssProfileAddContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cssToolbar;
      OneToolbar cssToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cssToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here rather than NullPointerException.
      return new ActivityCssProfileAddContractBinding((ConstraintLayout) rootView, cssToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
