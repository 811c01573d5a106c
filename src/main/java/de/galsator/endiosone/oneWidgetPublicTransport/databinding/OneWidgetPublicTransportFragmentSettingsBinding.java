/*
 * Binds the settings layout: three radio buttons, a radio group, a trip type container, a walking
 * speed seek bar, and the ConstraintLayout root, which is also exposed under a public name.
 * inflate produces the tree and delegates to bind. bind finds the children in order and constructs
 * the binding only once all six lookups succeed. The first missing child ends bind with a
 * NullPointerException carrying its resource name, so a returned binding always has every field
 * set.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneRadioButton;
import de.galsator.endiosone.foundation.views.OneSeekBar;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportFragmentSettingsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneRadioButton bestRouteButton;

  @NonNull
  public final OneRadioButton minimalSwitchesButton;

  /**
   * Holds the same object as the private rootView, so both references reach one view.
   */
  @NonNull
  public final ConstraintLayout oneWidgetPublicTransportSettingsContainer;

  @NonNull
  public final RadioGroup optionsRadioGroup;

  @NonNull
  public final OneRadioButton shortestWalkingButton;

  @NonNull
  public final LinearLayout tripTypeLayout;

  @NonNull
  public final OneSeekBar walkingSpeedSeekBar;

  private OneWidgetPublicTransportFragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneRadioButton bestRouteButton, @NonNull OneRadioButton minimalSwitchesButton,
      @NonNull ConstraintLayout oneWidgetPublicTransportSettingsContainer,
      @NonNull RadioGroup optionsRadioGroup, @NonNull OneRadioButton shortestWalkingButton,
      @NonNull LinearLayout tripTypeLayout, @NonNull OneSeekBar walkingSpeedSeekBar) {
    this.rootView = rootView;
    this.bestRouteButton = bestRouteButton;
    this.minimalSwitchesButton = minimalSwitchesButton;
    this.oneWidgetPublicTransportSettingsContainer = oneWidgetPublicTransportSettingsContainer;
    this.optionsRadioGroup = optionsRadioGroup;
    this.shortestWalkingButton = shortestWalkingButton;
    this.tripTypeLayout = tripTypeLayout;
    this.walkingSpeedSeekBar = walkingSpeedSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which throws if attachToParent is true and parent is
    // null. Inflating with the parent but without attaching still lets the root pick up layout
    // params for that parent.
    View root = inflater.inflate(R.layout.one_widget_public_transport_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's resource id.
    int id;
    missingId: {
      id = R.id.bestRouteButton;
      OneRadioButton bestRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (bestRouteButton == null) {
        break missingId;
      }

      id = R.id.minimalSwitchesButton;
      OneRadioButton minimalSwitchesButton = ViewBindings.findChildViewById(rootView, id);
      if (minimalSwitchesButton == null) {
        break missingId;
      }

      // This is not a lookup: the container is the root itself, cast rather than searched for, so
      // it gets no missing-view check. The cast runs after the two button lookups and before the
      // group lookup, so a root that is not a ConstraintLayout fails with a ClassCastException
      // before optionsRadioGroup is searched.
      ConstraintLayout oneWidgetPublicTransportSettingsContainer = (ConstraintLayout) rootView;

      id = R.id.optionsRadioGroup;
      RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsRadioGroup == null) {
        break missingId;
      }

      id = R.id.shortestWalkingButton;
      OneRadioButton shortestWalkingButton = ViewBindings.findChildViewById(rootView, id);
      if (shortestWalkingButton == null) {
        break missingId;
      }

      id = R.id.tripTypeLayout;
      LinearLayout tripTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripTypeLayout == null) {
        break missingId;
      }

      id = R.id.walkingSpeedSeekBar;
      OneSeekBar walkingSpeedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (walkingSpeedSeekBar == null) {
        break missingId;
      }

      // The root is cast again here to the same type, so the first and fourth constructor
      // arguments are the same view.
      return new OneWidgetPublicTransportFragmentSettingsBinding((ConstraintLayout) rootView,
          bestRouteButton, minimalSwitchesButton, oneWidgetPublicTransportSettingsContainer,
          optionsRadioGroup, shortestWalkingButton, tripTypeLayout, walkingSpeedSeekBar);
    }
    // For a layout lacking only walkingSpeedSeekBar, all earlier checks pass, id ends as
    // R.id.walkingSpeedSeekBar, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
