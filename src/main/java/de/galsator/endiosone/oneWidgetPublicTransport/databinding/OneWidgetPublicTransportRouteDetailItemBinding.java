/*
 * Holds typed references to the route detail item layout, a ConstraintLayout root with departure
 * and arrival station, time and delay text views, a description, and transport-type and walking
 * images. Both inflate overloads inflate the layout and call bind, which looks up all nine
 * children by id in a fixed order. The instance is built only if every one is found, so all public
 * fields are non-null; otherwise a NullPointerException names the first id that was not found.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportRouteDetailItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; a cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView arrivalStationTextView;

  @NonNull
  public final OneTextView arrivalTimeTextView;

  @NonNull
  public final OneTextView departureStationTextView;

  @NonNull
  public final OneTextView departureTimeTextView;

  @NonNull
  public final OneTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView transportTypeImageView;

  @NonNull
  public final OneTextView tvArrivalDelay;

  @NonNull
  public final OneTextView tvDepartureDelay;

  @NonNull
  public final AppCompatImageView walkingImageView;

  /**
   * Private, with the nine views in declaration order; bind passes them in that same order after
   * all lookups succeed.
   */
  private OneWidgetPublicTransportRouteDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView arrivalStationTextView, @NonNull OneTextView arrivalTimeTextView,
      @NonNull OneTextView departureStationTextView, @NonNull OneTextView departureTimeTextView,
      @NonNull OneTextView descriptionTextView, @NonNull AppCompatImageView transportTypeImageView,
      @NonNull OneTextView tvArrivalDelay, @NonNull OneTextView tvDepartureDelay,
      @NonNull AppCompatImageView walkingImageView) {
    this.rootView = rootView;
    this.arrivalStationTextView = arrivalStationTextView;
    this.arrivalTimeTextView = arrivalTimeTextView;
    this.departureStationTextView = departureStationTextView;
    this.departureTimeTextView = departureTimeTextView;
    this.descriptionTextView = descriptionTextView;
    this.transportTypeImageView = transportTypeImageView;
    this.tvArrivalDelay = tvArrivalDelay;
    this.tvDepartureDelay = tvDepartureDelay;
    this.walkingImageView = walkingImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportRouteDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout params and is left for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportRouteDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach always false and attached by a separate addView below, so the root is
    // added at most once; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.one_widget_public_transport_route_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportRouteDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run arrival station, arrival time, departure station, departure time,
    // description, transport type, arrival delay, departure delay, walking, and id is overwritten
    // before each, so at a break it holds the failing one. Example: if only tvDepartureDelay is
    // absent, seven lookups succeed and the message names tvDepartureDelay.
    missingId: {
      id = R.id.arrivalStationTextView;
      OneTextView arrivalStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStationTextView == null) {
        break missingId;
      }

      id = R.id.arrivalTimeTextView;
      OneTextView arrivalTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeTextView == null) {
        break missingId;
      }

      id = R.id.departureStationTextView;
      OneTextView departureStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureStationTextView == null) {
        break missingId;
      }

      id = R.id.departureTimeTextView;
      OneTextView departureTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      OneTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.transportTypeImageView;
      // Typed as AppCompatImageView, as is walkingImageView below, so the view found under this id
      // must be of that type for the assignment to succeed.
      AppCompatImageView transportTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeImageView == null) {
        break missingId;
      }

      id = R.id.tvArrivalDelay;
      OneTextView tvArrivalDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDelay == null) {
        break missingId;
      }

      id = R.id.tvDepartureDelay;
      OneTextView tvDepartureDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDelay == null) {
        break missingId;
      }

      id = R.id.walkingImageView;
      AppCompatImageView walkingImageView = ViewBindings.findChildViewById(rootView, id);
      if (walkingImageView == null) {
        break missingId;
      }

      return new OneWidgetPublicTransportRouteDetailItemBinding((ConstraintLayout) rootView,
          arrivalStationTextView, arrivalTimeTextView, departureStationTextView,
          departureTimeTextView, descriptionTextView, transportTypeImageView, tvArrivalDelay,
          tvDepartureDelay, walkingImageView);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
