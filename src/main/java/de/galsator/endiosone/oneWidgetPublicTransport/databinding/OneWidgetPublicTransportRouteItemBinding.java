/*
 * Holds typed references to the route list item layout, a ConstraintLayout root with a
 * LinearLayout for transport types and text views for departure, arrival, their delays, duration
 * and transfers. inflate creates the view tree and delegates to bind, which finds all seven
 * children by id and passes them to the private constructor. Any missing id aborts with a
 * NullPointerException naming it, so a built instance never has a null field.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportRouteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout container, unlike the other child fields, which are text views.
   */
  @NonNull
  public final LinearLayout transportTypeLayout;

  @NonNull
  public final OneTextView tvArrival;

  @NonNull
  public final OneTextView tvArrivalDelay;

  @NonNull
  public final OneTextView tvDeparture;

  @NonNull
  public final OneTextView tvDepartureDelay;

  @NonNull
  public final OneTextView tvDuration;

  @NonNull
  public final OneTextView tvTransfer;

  /**
   * Only bind calls this, after all seven lookups have returned views.
   */
  private OneWidgetPublicTransportRouteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout transportTypeLayout, @NonNull OneTextView tvArrival,
      @NonNull OneTextView tvArrivalDelay, @NonNull OneTextView tvDeparture,
      @NonNull OneTextView tvDepartureDelay, @NonNull OneTextView tvDuration,
      @NonNull OneTextView tvTransfer) {
    this.rootView = rootView;
    this.transportTypeLayout = transportTypeLayout;
    this.tvArrival = tvArrival;
    this.tvArrivalDelay = tvArrivalDelay;
    this.tvDeparture = tvDeparture;
    this.tvDepartureDelay = tvDepartureDelay;
    this.tvDuration = tvDuration;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportRouteItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportRouteItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params while attach stays false; the root
    // is added by hand below, and asking to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.one_widget_public_transport_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportRouteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in field order, transportTypeLayout first and tvTransfer last, each assigning
    // id before searching so the failure path knows which one broke out. If tvDuration is the only
    // one missing, six lookups succeed and the message names tvDuration.
    missingId: {
      id = R.id.transportTypeLayout;
      LinearLayout transportTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeLayout == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      OneTextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvArrivalDelay;
      OneTextView tvArrivalDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDelay == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      OneTextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvDepartureDelay;
      OneTextView tvDepartureDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDelay == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      OneTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      OneTextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new OneWidgetPublicTransportRouteItemBinding((ConstraintLayout) rootView,
          transportTypeLayout, tvArrival, tvArrivalDelay, tvDeparture, tvDepartureDelay, tvDuration,
          tvTransfer);
    }
    // Only reached by a break; getResourceName turns the id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
