/*
 * Binds the new-payment layout, a ConstraintLayout root holding a title text view and a
 * LinearLayout for plates, to typed fields. Callers use one of the inflate overloads, or bind if
 * they already have the root view. Both inflate paths end in bind, which looks up each child by id
 * and builds the instance only once every lookup succeeds. Otherwise it throws naming the first id
 * that was missing.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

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
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentNewPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentNewPaymentTitle;

  @NonNull
  public final LinearLayout platesContainer;

  private OneWidgetDipkoParkingFragmentNewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentNewPaymentTitle,
      @NonNull LinearLayout platesContainer) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentNewPaymentTitle = oneWidgetDipkoParkingFragmentNewPaymentTitle;
    this.platesContainer = platesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done by
    // hand below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_new_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentNewPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id on the view that failed; if the
    // title is found but platesContainer is not, id holds R.id.platesContainer.
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_new_payment_title;
      OneTextView oneWidgetDipkoParkingFragmentNewPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentNewPaymentTitle == null) {
        break missingId;
      }

      id = R.id.platesContainer;
      LinearLayout platesContainer = ViewBindings.findChildViewById(rootView, id);
      if (platesContainer == null) {
        break missingId;
      }

      return new OneWidgetDipkoParkingFragmentNewPaymentBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentNewPaymentTitle, platesContainer);
    }
    // Turns the failing numeric id into its resource name so the exception message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
