/*
 * Gives typed, non-null access to the views of the ticket-details layout, so callers do not look
 * each view up again. Both inflate overloads build the tree from
 * R.layout.one_widget_dipko_parking_fragment_ticket_details and pass its root to bind. bind can
 * also be called alone on a tree inflated elsewhere. bind resolves all five required children
 * before it constructs anything, so an instance only ever exists with every field set. If a child
 * is missing, bind throws and names the first missing id instead of returning a partly filled
 * binding.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentTicketDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; bind fills
   * it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentTicketDetailsButton;

  @NonNull
  public final LinearLayout oneWidgetDipkoParkingFragmentTicketDetailsContainer;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentTicketDetailsTariffButton;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentTicketDetailsTitle;

  @NonNull
  public final ProgressBar oneWidgetDipkoParkingTicketDetailsProgress;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private OneWidgetDipkoParkingFragmentTicketDetailsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull OneButton oneWidgetDipkoParkingFragmentTicketDetailsButton,
      @NonNull LinearLayout oneWidgetDipkoParkingFragmentTicketDetailsContainer,
      @NonNull OneButton oneWidgetDipkoParkingFragmentTicketDetailsTariffButton,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentTicketDetailsTitle,
      @NonNull ProgressBar oneWidgetDipkoParkingTicketDetailsProgress) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentTicketDetailsButton = oneWidgetDipkoParkingFragmentTicketDetailsButton;
    this.oneWidgetDipkoParkingFragmentTicketDetailsContainer = oneWidgetDipkoParkingFragmentTicketDetailsContainer;
    this.oneWidgetDipkoParkingFragmentTicketDetailsTariffButton = oneWidgetDipkoParkingFragmentTicketDetailsTariffButton;
    this.oneWidgetDipkoParkingFragmentTicketDetailsTitle = oneWidgetDipkoParkingFragmentTicketDetailsTitle;
    this.oneWidgetDipkoParkingTicketDetailsProgress = oneWidgetDipkoParkingTicketDetailsProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentTicketDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentTicketDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // for that parent without adding the view. Attaching is done separately below, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_ticket_details, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentTicketDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block and skips the return, so control reaches the throw
    // with id still holding the failed lookup. For example, if the title is absent, id is the
    // title's id and the three views already found are discarded.
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_ticket_details_button;
      OneButton oneWidgetDipkoParkingFragmentTicketDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentTicketDetailsButton == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_ticket_details_container;
      LinearLayout oneWidgetDipkoParkingFragmentTicketDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentTicketDetailsContainer == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_ticket_details_tariff_button;
      OneButton oneWidgetDipkoParkingFragmentTicketDetailsTariffButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentTicketDetailsTariffButton == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_ticket_details_title;
      OneTextView oneWidgetDipkoParkingFragmentTicketDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentTicketDetailsTitle == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_ticket_details_progress;
      ProgressBar oneWidgetDipkoParkingTicketDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingTicketDetailsProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, not with the missing-view message.
      return new OneWidgetDipkoParkingFragmentTicketDetailsBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentTicketDetailsButton,
          oneWidgetDipkoParkingFragmentTicketDetailsContainer,
          oneWidgetDipkoParkingFragmentTicketDetailsTariffButton,
          oneWidgetDipkoParkingFragmentTicketDetailsTitle,
          oneWidgetDipkoParkingTicketDetailsProgress);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // is readable. Only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
