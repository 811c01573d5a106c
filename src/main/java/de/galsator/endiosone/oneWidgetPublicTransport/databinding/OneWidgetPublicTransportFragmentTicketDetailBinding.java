/*
 * Binds the ticket detail layout, whose root is a single OneInfoView with no children to look up.
 * inflate creates the view and passes it to bind, which checks it for null and casts it. The
 * binding then exposes that one view through both getRoot and a public field.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportFragmentTicketDetailBinding implements ViewBinding {

  @NonNull
  private final OneInfoView rootView;

  @NonNull
  public final OneInfoView oneWidgetPublicTransportFragmentTicketDetail;

  private OneWidgetPublicTransportFragmentTicketDetailBinding(@NonNull OneInfoView rootView,
      @NonNull OneInfoView oneWidgetPublicTransportFragmentTicketDetail) {
    this.rootView = rootView;
    this.oneWidgetPublicTransportFragmentTicketDetail = oneWidgetPublicTransportFragmentTicketDetail;
  }

  @Override
  @NonNull
  public OneInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentTicketDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentTicketDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.one_widget_public_transport_fragment_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentTicketDetailBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-child checks in the other bindings; it
    // throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not a OneInfoView; both constructor arguments are
    // this same object.
    OneInfoView view = (OneInfoView) rootView;
    return new OneWidgetPublicTransportFragmentTicketDetailBinding(view, view);
  }
}
