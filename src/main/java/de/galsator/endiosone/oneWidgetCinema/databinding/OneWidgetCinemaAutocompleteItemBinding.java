/*
 * Binds one row of an address autocomplete list: a ConstraintLayout with an address text view and
 * a pin icon. A row is created through inflate, and bind then checks that both children exist
 * before building the immutable binding. Any missing child ends in a NullPointerException naming
 * its id.
 */
package de.galsator.endiosone.oneWidgetCinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetCinema.R;

public final class OneWidgetCinemaAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView addressTextView;

  @NonNull
  public final ImageView pinIconView;

  private OneWidgetCinemaAutocompleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView addressTextView, @NonNull ImageView pinIconView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.pinIconView = pinIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetCinemaAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetCinemaAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Adding the row to it happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_cinema_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetCinemaAutocompleteItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run address first, then pin icon, and the first one that fails decides which id is
      // reported.
      id = R.id.addressTextView;
      OneTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.pinIconView;
      ImageView pinIconView = ViewBindings.findChildViewById(rootView, id);
      if (pinIconView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new OneWidgetCinemaAutocompleteItemBinding((ConstraintLayout) rootView,
          addressTextView, pinIconView);
    }
    // The id left by the failed step is rendered as its full resource name, so the message shows
    // the layout's id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
