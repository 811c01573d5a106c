/*
 * Binds the events overview activity layout, whose ConstraintLayout root holds a single toolbar.
 * inflate creates the layout, attaches it to a parent only on request and calls bind, which fails
 * fast if the toolbar is absent.
 */
package de.galsator.endiosone.oneWidgetEvents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetEvents.R;

public final class OneWidgetEventsOverviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetEventsOverviewActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static OneWidgetEventsOverviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetEventsOverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, which needs a non-null parent, happens in the next
    // step.
    View root = inflater.inflate(R.layout.one_widget_events_overview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetEventsOverviewActivityBinding bind(@NonNull View rootView) {
    // With only one required view, the missing-id check is done inline rather than in a labeled
    // block.
    int id = R.id.toolbar;
    OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // Names the missing toolbar id in the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout.
    return new OneWidgetEventsOverviewActivityBinding((ConstraintLayout) rootView, toolbar);
  }
}
