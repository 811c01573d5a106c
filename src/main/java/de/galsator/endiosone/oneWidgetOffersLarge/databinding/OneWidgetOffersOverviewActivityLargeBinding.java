/*
 * Wraps the inflated overview activity layout and its toolbar so callers reach the toolbar through
 * a field instead of a lookup. Both inflate overloads end in bind: the layout is inflated
 * detached, optionally added to the parent, then bind finds the toolbar by id under the root and
 * builds the instance. The root must be a ConstraintLayout, because bind casts it. A missing
 * toolbar raises a NullPointerException naming its resource id.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetOffersLarge.R;

public final class OneWidgetOffersOverviewActivityLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetOffersOverviewActivityLargeBinding(@NonNull ConstraintLayout rootView,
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
  public static OneWidgetOffersOverviewActivityLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetOffersOverviewActivityLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind needs, while the parent still supplies layout params. With attachToParent true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.one_widget_offers_overview_activity_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetOffersOverviewActivityLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OneWidgetOffersOverviewActivityLargeBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
