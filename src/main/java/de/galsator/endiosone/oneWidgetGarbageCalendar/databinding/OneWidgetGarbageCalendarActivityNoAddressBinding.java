/*
 * Binds the one_widget_garbage_calendar_activity_no_address layout, a ConstraintLayout root that
 * must contain one OneToolbar with id toolbar. inflate builds the tree and passes it to bind. bind
 * returns a binding holding the root and toolbar, or throws with the missing id's name when the
 * toolbar is absent.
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
 * "R.layout.one_widget_garbage_calendar_activity_no_address" layout file.
 */
public final class OneWidgetGarbageCalendarActivityNoAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Sole child view that bind requires; an instance never exists without it.
   */
  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetGarbageCalendarActivityNoAddressBinding(@NonNull ConstraintLayout rootView,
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
  public static OneWidgetGarbageCalendarActivityNoAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetGarbageCalendarActivityNoAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root and not the parent; a true
    // attachToParent adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_garbage_calendar_activity_no_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetGarbageCalendarActivityNoAddressBinding bind(@NonNull View rootView) {
    // id holds R.id.toolbar before the lookup, so a failed check leaves that id for the error
    // message.
    int id;
    missingId: {
      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new OneWidgetGarbageCalendarActivityNoAddressBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
