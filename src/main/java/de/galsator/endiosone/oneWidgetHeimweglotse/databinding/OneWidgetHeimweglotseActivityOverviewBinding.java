/*
 * Binds the overview activity layout, whose root is a ConstraintLayout that holds a OneToolbar.
 * inflate loads the layout detached, adds it to the parent when asked, and then calls bind. bind
 * looks up the toolbar by id and throws, naming the resource, when it is absent.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetHeimweglotse.R;

public final class OneWidgetHeimweglotseActivityOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetHeimweglotseActivityOverviewBinding(@NonNull ConstraintLayout rootView,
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
  public static OneWidgetHeimweglotseActivityOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated on its own and attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetHeimweglotseActivityOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params, while the actual add
    // depends only on attachToParent below.
    View root = inflater.inflate(R.layout.one_widget_heimweglotse_activity_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetHeimweglotseActivityOverviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The labeled block lets a missing view break out to the shared error below; only a complete
    // lookup reaches the return.
    missingId: {
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new OneWidgetHeimweglotseActivityOverviewBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
