/*
 * Holds typed references to the views of the fragment_booking_overview layout, so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child by id, wraps the included billing layout in its own binding and builds
 * the immutable holder. A missing id stops binding with an exception naming that id, so an
 * instance exists only when every field is non-null.
 */
package de.galsator.endiosone.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.app.R;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;

@SuppressWarnings("unused")
public final class FragmentBookingOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout, built by ItemBottomBillingInfoViewBinding.bind from the
   * view found under R.id.billingInfoView.
   */
  @NonNull
  public final ItemBottomBillingInfoViewBinding billingInfoView;

  @NonNull
  public final OneItemInfoRowView infoDate;

  @NonNull
  public final OneItemInfoRowView infoTickets;

  @NonNull
  public final OneItemInfoRowView infoTimeSlot;

  @NonNull
  public final LinearLayout llBookingContainer;

  /**
   * This is the same object as rootView, because the root itself carries this id.
   */
  @NonNull
  public final LinearLayout oneViewInfoContainer;

  @NonNull
  public final OneTextView tvHeadline;

  private FragmentBookingOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBottomBillingInfoViewBinding billingInfoView,
      @NonNull OneItemInfoRowView infoDate, @NonNull OneItemInfoRowView infoTickets,
      @NonNull OneItemInfoRowView infoTimeSlot, @NonNull LinearLayout llBookingContainer,
      @NonNull LinearLayout oneViewInfoContainer, @NonNull OneTextView tvHeadline) {
    this.rootView = rootView;
    this.billingInfoView = billingInfoView;
    this.infoDate = infoDate;
    this.infoTickets = infoTickets;
    this.infoTimeSlot = infoTimeSlot;
    this.llBookingContainer = llBookingContainer;
    this.oneViewInfoContainer = oneViewInfoContainer;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive the root's layout params from,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so bind
    // always receives the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_booking_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first missing view, checked in field order.
    missingId: {
      id = R.id.billingInfoView;
      View billingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoView == null) {
        break missingId;
      }
      ItemBottomBillingInfoViewBinding binding_billingInfoView = ItemBottomBillingInfoViewBinding.bind(billingInfoView);

      id = R.id.infoDate;
      OneItemInfoRowView infoDate = ViewBindings.findChildViewById(rootView, id);
      if (infoDate == null) {
        break missingId;
      }

      id = R.id.infoTickets;
      OneItemInfoRowView infoTickets = ViewBindings.findChildViewById(rootView, id);
      if (infoTickets == null) {
        break missingId;
      }

      id = R.id.infoTimeSlot;
      OneItemInfoRowView infoTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (infoTimeSlot == null) {
        break missingId;
      }

      id = R.id.llBookingContainer;
      LinearLayout llBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookingContainer == null) {
        break missingId;
      }

      // Cast rather than searched for among descendants, since the root is this view; a root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout oneViewInfoContainer = (LinearLayout) rootView;

      id = R.id.tvHeadline;
      OneTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      return new FragmentBookingOverviewBinding((LinearLayout) rootView,
          binding_billingInfoView, infoDate, infoTickets, infoTimeSlot, llBookingContainer,
          oneViewInfoContainer, tvHeadline);
    }
    // Reached only by a break, so if infoTickets is missing the message ends with a name of the
    // form package:id/infoTickets. The String may reuse the label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
