/*
 * Binds two text input fields, each a layout with its edit text, plus an image button, all
 * inflated directly into a container the caller supplies. inflate must be given that container; it
 * attaches the layout to it and binds the container itself, so getRoot hands back the caller's own
 * view. bind can also be called on a container that already holds these children, and all five
 * must be present or an exception names the first one missing.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportWaypointInputsViewBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container was passed in, not a view produced
   * by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OneTextInputLayout destinationLayout;

  @NonNull
  public final OneTextInputEditText destinationTextView;

  @NonNull
  public final OneTextInputLayout originLayout;

  @NonNull
  public final OneTextInputEditText originTextView;

  @NonNull
  public final AppCompatImageButton searchButton;

  private OneWidgetPublicTransportWaypointInputsViewBinding(@NonNull View rootView,
      @NonNull OneTextInputLayout destinationLayout,
      @NonNull OneTextInputEditText destinationTextView,
      @NonNull OneTextInputLayout originLayout, @NonNull OneTextInputEditText originTextView,
      @NonNull AppCompatImageButton searchButton) {
    this.rootView = rootView;
    this.destinationLayout = destinationLayout;
    this.destinationTextView = destinationTextView;
    this.originLayout = originLayout;
    this.originTextView = originTextView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Calling inflate twice on the same parent appends a second copy of the children. Because bind
   * searches from the parent, the returned fields may point at the first copy.
   */
  @NonNull
  public static OneWidgetPublicTransportWaypointInputsViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.one_widget_public_transport_waypoint_inputs_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OneWidgetPublicTransportWaypointInputsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If both origin views and the search
      // button are missing, only the two destination checks pass, so originLayout is named.
      id = R.id.destinationLayout;
      OneTextInputLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.destinationTextView;
      OneTextInputEditText destinationTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationTextView == null) {
        break missingId;
      }

      id = R.id.originLayout;
      OneTextInputLayout originLayout = ViewBindings.findChildViewById(rootView, id);
      if (originLayout == null) {
        break missingId;
      }

      id = R.id.originTextView;
      OneTextInputEditText originTextView = ViewBindings.findChildViewById(rootView, id);
      if (originTextView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast to View only restates the parameter type; no conversion happens.
      return new OneWidgetPublicTransportWaypointInputsViewBinding((View) rootView, destinationLayout,
          destinationTextView, originLayout, originTextView, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
