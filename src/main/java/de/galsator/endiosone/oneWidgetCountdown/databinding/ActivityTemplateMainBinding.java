/*
 * Wraps an inflated activity_template_main view tree, holding its root ConstraintLayout and its
 * OneToolbar child so callers reach them without lookups. Both inflate overloads end in bind,
 * which fails with a NullPointerException naming the missing ID.
 */
package de.galsator.endiosone.oneWidgetCountdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetCountdown.R;

public final class ActivityTemplateMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar toolbar;

  private ActivityTemplateMainBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTemplateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and leaves id set to the lookup that
    // failed, so the code after the block can name it.
    missingId: {
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTemplateMainBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
