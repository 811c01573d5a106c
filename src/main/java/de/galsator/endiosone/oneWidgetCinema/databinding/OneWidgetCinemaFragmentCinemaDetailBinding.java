/*
 * Binds the cinema detail fragment's layout: a cinema name, a date picker button, a RecyclerView,
 * an error message, a progress overlay and an included row of action buttons. bind looks up each
 * view by id in a fixed order. For the button row it first finds the included view and then
 * delegates to the row binding's own bind, so the result holds a nested binding rather than a raw
 * view. Any missing view, at either level, ends with a NullPointerException naming that view's id.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaFragmentCinemaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included button row, not a view. Its root and container both refer to
   * the row's ConstraintLayout.
   */
  @NonNull
  public final OneWidgetCinemaCinemaDetailButtonRowBinding buttonRow;

  @NonNull
  public final OneTextView cinemaDetailFragmentErrorMessageTextView;

  @NonNull
  public final OneTextView cinemaDetailFragmentNameView;

  @NonNull
  public final OneButton cinemaDetailFragmentOpenDatePicker;

  @NonNull
  public final RecyclerView cinemaDetailFragmentRecyclerView;

  /**
   * Typed as FrameLayout, so the layout element with id flProgress must be one.
   */
  @NonNull
  public final FrameLayout flProgress;

  private OneWidgetCinemaFragmentCinemaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneWidgetCinemaCinemaDetailButtonRowBinding buttonRow,
      @NonNull OneTextView cinemaDetailFragmentErrorMessageTextView,
      @NonNull OneTextView cinemaDetailFragmentNameView,
      @NonNull OneButton cinemaDetailFragmentOpenDatePicker,
      @NonNull RecyclerView cinemaDetailFragmentRecyclerView, @NonNull FrameLayout flProgress) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.cinemaDetailFragmentErrorMessageTextView = cinemaDetailFragmentErrorMessageTextView;
    this.cinemaDetailFragmentNameView = cinemaDetailFragmentNameView;
    this.cinemaDetailFragmentOpenDatePicker = cinemaDetailFragmentOpenDatePicker;
    this.cinemaDetailFragmentRecyclerView = cinemaDetailFragmentRecyclerView;
    this.flProgress = flProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCinemaFragmentCinemaDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCinemaFragmentCinemaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.one_widget_cinema_fragment_cinema_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCinemaFragmentCinemaDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.buttonRow;
      // Found as a plain View, so any root type passes this check; the row binding's bind then
      // requires it to be a ConstraintLayout.
      View buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A missing button inside the row therefore throws from
      // the row's bind with that button's id, for example phoneButton, before this method checks
      // its own views.
      OneWidgetCinemaCinemaDetailButtonRowBinding binding_buttonRow = OneWidgetCinemaCinemaDetailButtonRowBinding.bind(buttonRow);

      // After the row, checks run error message, name, date picker, RecyclerView, then progress
      // frame, and the first missing one is reported.
      id = R.id.cinemaDetailFragmentErrorMessageTextView;
      OneTextView cinemaDetailFragmentErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (cinemaDetailFragmentErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.cinemaDetailFragmentNameView;
      OneTextView cinemaDetailFragmentNameView = ViewBindings.findChildViewById(rootView, id);
      if (cinemaDetailFragmentNameView == null) {
        break missingId;
      }

      id = R.id.cinemaDetailFragmentOpenDatePicker;
      OneButton cinemaDetailFragmentOpenDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (cinemaDetailFragmentOpenDatePicker == null) {
        break missingId;
      }

      id = R.id.cinemaDetailFragmentRecyclerView;
      RecyclerView cinemaDetailFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cinemaDetailFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      // The fragment root must be a ConstraintLayout for this cast.
      return new OneWidgetCinemaFragmentCinemaDetailBinding((ConstraintLayout) rootView,
          binding_buttonRow, cinemaDetailFragmentErrorMessageTextView, cinemaDetailFragmentNameView,
          cinemaDetailFragmentOpenDatePicker, cinemaDetailFragmentRecyclerView, flProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
