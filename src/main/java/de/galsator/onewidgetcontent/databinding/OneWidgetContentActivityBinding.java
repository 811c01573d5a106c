/*
 * Holds typed references into the content activity layout: a ConstraintLayout root containing a
 * fragment host FrameLayout, a ProgressBar and a OneToolbar. Both inflate overloads funnel into
 * bind, and bind returns only after all three children are found, so every field of a returned
 * binding is non-null. A missing child ends the lookup at once with a NullPointerException that
 * carries that view's resource name.
 */
package de.galsator.onewidgetcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.onewidgetcontent.R;

public final class OneWidgetContentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout oneWidgetContentActivityFragmentLayout;

  @NonNull
  public final ProgressBar oneWidgetContentActivityProgressBar;

  @NonNull
  public final OneToolbar oneWidgetContentActivityToolbar;

  private OneWidgetContentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout oneWidgetContentActivityFragmentLayout,
      @NonNull ProgressBar oneWidgetContentActivityProgressBar,
      @NonNull OneToolbar oneWidgetContentActivityToolbar) {
    this.rootView = rootView;
    this.oneWidgetContentActivityFragmentLayout = oneWidgetContentActivityFragmentLayout;
    this.oneWidgetContentActivityProgressBar = oneWidgetContentActivityProgressBar;
    this.oneWidgetContentActivityToolbar = oneWidgetContentActivityToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind. This is the view that must be placed in
    // the hierarchy; the other fields point to its descendants.
    return rootView;
  }

  @NonNull
  public static OneWidgetContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only shapes the layout params. The explicit
    // addView attaches the root instead and requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.one_widget_content_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetContentActivityBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in the order fragment layout, progress bar, toolbar, and that order decides
      // which id is reported when several views are missing. For example, if both the progress bar
      // and the toolbar are absent, only the progress bar's name appears.
      id = R.id.one_widget_content_activity_fragment_layout;
      FrameLayout oneWidgetContentActivityFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetContentActivityFragmentLayout == null) {
        break missingId;
      }

      id = R.id.one_widget_content_activity_progress_bar;
      ProgressBar oneWidgetContentActivityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetContentActivityProgressBar == null) {
        break missingId;
      }

      id = R.id.one_widget_content_activity_toolbar;
      OneToolbar oneWidgetContentActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetContentActivityToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OneWidgetContentActivityBinding((ConstraintLayout) rootView,
          oneWidgetContentActivityFragmentLayout, oneWidgetContentActivityProgressBar,
          oneWidgetContentActivityToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
