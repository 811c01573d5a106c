/*
 * Wraps the cinema activity's main layout, a ConstraintLayout holding a fragment container and the
 * toolbar, and exposes those views as typed fields. Callers either inflate the layout through
 * inflate, which always ends in bind, or hand an already inflated root to bind directly. bind
 * resolves each view by id in a fixed order and builds the instance only when every view is found.
 * Instances are immutable after construction.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView cinemaNavHostFragment;

  @NonNull
  public final OneToolbar toolbar;

  private OneWidgetCinemaActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView cinemaNavHostFragment, @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.cinemaNavHostFragment = cinemaNavHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCinemaActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCinemaActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attachment stays false
    // here and is done by addView below, so a true attachToParent with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.one_widget_cinema_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCinemaActivityMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    // For example, a missing toolbar leaves R.id.toolbar for the message below.
    missingId: {
      id = R.id.cinema_nav_host_fragment;
      FragmentContainerView cinemaNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (cinemaNavHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new OneWidgetCinemaActivityMainBinding((ConstraintLayout) rootView,
          cinemaNavHostFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
