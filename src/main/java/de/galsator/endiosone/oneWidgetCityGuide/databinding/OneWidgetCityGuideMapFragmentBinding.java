/*
 * Binds the map fragment layout, which puts a progress FrameLayout, two FloatingActionButtons and
 * a OneButton under a ConstraintLayout root. The inflate overload that takes a parent gives the
 * root matching layout params. bind then resolves the four children in declaration order and
 * either returns them together or throws, naming the first id it could not find. The fields are
 * final and set once in the private constructor, so a binding always refers to the views of the
 * one tree it was built from.
 */
package de.galsator.endiosone.oneWidgetCityGuide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.oneWidgetCityGuide.R;

public final class OneWidgetCityGuideMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final OneButton nextStationButton;

  @NonNull
  public final FloatingActionButton soundOffButton;

  private OneWidgetCityGuideMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull FloatingActionButton myLocationButton,
      @NonNull OneButton nextStationButton, @NonNull FloatingActionButton soundOffButton) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.myLocationButton = myLocationButton;
    this.nextStationButton = nextStationButton;
    this.soundOffButton = soundOffButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCityGuideMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCityGuideMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root itself; the
    // addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.one_widget_city_guide_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCityGuideMapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // For example, with flProgress present and myLocationButton missing, the message names
      // myLocationButton and the last two views are never searched.
      id = R.id.myLocationButton;
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.nextStationButton;
      OneButton nextStationButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStationButton == null) {
        break missingId;
      }

      id = R.id.soundOffButton;
      FloatingActionButton soundOffButton = ViewBindings.findChildViewById(rootView, id);
      if (soundOffButton == null) {
        break missingId;
      }

      // This line is reached only after all four lookups returned non-null views; the cast needs
      // the layout root to be a ConstraintLayout.
      return new OneWidgetCityGuideMapFragmentBinding((ConstraintLayout) rootView, flProgress,
          myLocationButton, nextStationButton, soundOffButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
