/*
 * Gives typed access to the views of the activity_wind_and_surf_deeplink layout: a
 * ConstraintLayout root holding two OneTextView children and a OneToolbar. Both inflate overloads
 * create the layout and then call bind, and callers with an already inflated root can call bind
 * directly. bind looks up each child by id and builds an instance only when all three are found,
 * so every public field of a returned binding is non-null and never reassigned.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetWindAndSurf.R;

public final class ActivityWindAndSurfDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView deeplinkContent;

  @NonNull
  public final OneTextView deeplinkHeader;

  @NonNull
  public final OneToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private ActivityWindAndSurfDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView deeplinkContent, @NonNull OneTextView deeplinkHeader,
      @NonNull OneToolbar toolbar) {
    this.rootView = rootView;
    this.deeplinkContent = deeplinkContent;
    this.deeplinkHeader = deeplinkHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindAndSurfDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindAndSurfDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params and the addView
    // below does the attaching; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wind_and_surf_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindAndSurfDeeplinkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.deeplinkContent;
      OneTextView deeplinkContent = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkContent == null) {
        break missingId;
      }

      id = R.id.deeplinkHeader;
      OneTextView deeplinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example a view from another layout.
      return new ActivityWindAndSurfDeeplinkBinding((ConstraintLayout) rootView, deeplinkContent,
          deeplinkHeader, toolbar);
    }
    // If deeplinkHeader is absent, id still holds R.id.deeplinkHeader, so the message ends with
    // that id's full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
