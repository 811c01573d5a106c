/*
 * Binds the one_widget_dipko_parking_activity_main layout to a holder exposing its toolbar, a
 * progress bar and a view held under the interaction-blocker id. inflate builds the tree and
 * delegates to bind. bind resolves the ids in turn beneath the root and throws, naming the id, if
 * one is absent; otherwise the private constructor stores the four references. Lookups run once,
 * so later field reads cost nothing.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneToolbar oneWidgetDipkoParkingActivityMainToolbar;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View oneWidgetDipkoParkingInteractionBlocker;

  @NonNull
  public final ProgressBar oneWidgetDipkoParkingProgress;

  private OneWidgetDipkoParkingActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneToolbar oneWidgetDipkoParkingActivityMainToolbar,
      @NonNull View oneWidgetDipkoParkingInteractionBlocker,
      @NonNull ProgressBar oneWidgetDipkoParkingProgress) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingActivityMainToolbar = oneWidgetDipkoParkingActivityMainToolbar;
    this.oneWidgetDipkoParkingInteractionBlocker = oneWidgetDipkoParkingInteractionBlocker;
    this.oneWidgetDipkoParkingProgress = oneWidgetDipkoParkingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when given, only shapes layout params, and the explicit addView
    // below attaches the root.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_activity_main, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.one_widget_dipko_parking_activity_main_toolbar;
      // Lookup order decides the reported id when several are absent: the toolbar is checked
      // first, then the blocker, then the progress bar.
      OneToolbar oneWidgetDipkoParkingActivityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingActivityMainToolbar == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_interaction_blocker;
      View oneWidgetDipkoParkingInteractionBlocker = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingInteractionBlocker == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_progress;
      ProgressBar oneWidgetDipkoParkingProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingProgress == null) {
        break missingId;
      }

      return new OneWidgetDipkoParkingActivityMainBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingActivityMainToolbar, oneWidgetDipkoParkingInteractionBlocker,
          oneWidgetDipkoParkingProgress);
    }
    // Example: with toolbar and blocker found but no progress bar, id still holds the progress id
    // here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
