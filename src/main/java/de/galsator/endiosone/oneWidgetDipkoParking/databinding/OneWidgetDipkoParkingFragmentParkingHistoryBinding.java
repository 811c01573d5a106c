/*
 * Binds the parking-history layout: a ConstraintLayout root with an error text, a progress bar and
 * a LinearLayout holding tickets. Both inflate overloads inflate the layout and pass the root to
 * bind. Bind looks up the three children in a fixed order and builds the instance only when all
 * exist, and otherwise throws with the name of the first missing id. Only the references are held
 * here; which of these views is shown, and when, is up to the code that uses the binding.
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

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentParkingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentParkingHistoryError;

  /**
   * Progress indicator, kept beside the error text and the tickets container so a caller can
   * switch between loading, error and content states.
   */
  @NonNull
  public final ProgressBar oneWidgetDipkoParkingHistoryProgress;

  /**
   * Container that the history entries go into; nothing is added to it here.
   */
  @NonNull
  public final LinearLayout oneWidgetDipkoParkingHistoryTickets;

  private OneWidgetDipkoParkingFragmentParkingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentParkingHistoryError,
      @NonNull ProgressBar oneWidgetDipkoParkingHistoryProgress,
      @NonNull LinearLayout oneWidgetDipkoParkingHistoryTickets) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentParkingHistoryError = oneWidgetDipkoParkingFragmentParkingHistoryError;
    this.oneWidgetDipkoParkingHistoryProgress = oneWidgetDipkoParkingHistoryProgress;
    this.oneWidgetDipkoParkingHistoryTickets = oneWidgetDipkoParkingHistoryTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentParkingHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentParkingHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_parking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentParkingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it pointing at the missing view; with
    // error and progress present but tickets absent, the message names the tickets id.
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_parking_history_error;
      OneTextView oneWidgetDipkoParkingFragmentParkingHistoryError = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentParkingHistoryError == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_history_progress;
      ProgressBar oneWidgetDipkoParkingHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryProgress == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_history_tickets;
      LinearLayout oneWidgetDipkoParkingHistoryTickets = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingHistoryTickets == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type in the layout; a different root throws
      // ClassCastException here.
      return new OneWidgetDipkoParkingFragmentParkingHistoryBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentParkingHistoryError, oneWidgetDipkoParkingHistoryProgress,
          oneWidgetDipkoParkingHistoryTickets);
    }
    // Converts the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
