/*
 * Binds the one_widget_garbage_calendar_activity_main layout, whose ConstraintLayout root must
 * contain a OneToolbar with id toolbar. inflate creates the tree and calls bind. bind checks for
 * the toolbar and either returns the binding or throws, naming the missing id.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

/**
 * A ViewBinding implementation for the
 * "R.layout.one_widget_garbage_calendar_activity_main" layout file.
 */
public final class OneWidgetGarbageCalendarActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's only required child; bind refuses to build an instance without it.
   */
  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetGarbageCalendarActivityMainBinding(@NonNull ConstraintLayout rootView,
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
  public static OneWidgetGarbageCalendarActivityMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarActivityMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the layout root is returned; attachToParent then
    // triggers addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarActivityMainBinding bind(@NonNull View rootView) {
    // With a single lookup, the id reported on failure can only be R.id.toolbar.
    int id;
    missingId: {
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind receives a root of another
      // type.
      return new OneWidgetGarbageCalendarActivityMainBinding((ConstraintLayout) rootView, toolbar);
    }
    // Names the missing id through getResourceName and throws a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
