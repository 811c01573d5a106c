/*
 * Gives typed access to the views of the payments fragment layout: a ConstraintLayout root, an add
 * button and a LinearLayout container. inflate builds the tree from
 * R.layout.one_widget_dipko_parking_fragment_payments and passes it to bind, and bind can also be
 * called on a tree that already exists. bind checks both child views before it builds the object,
 * so each public field is set once and is never null.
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

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentPaymentsAddButton;

  @NonNull
  public final LinearLayout oneWidgetDipkoParkingFragmentPaymentsContainer;

  /**
   * Private, so every instance comes from bind, and only after both children have been found.
   */
  private OneWidgetDipkoParkingFragmentPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton oneWidgetDipkoParkingFragmentPaymentsAddButton,
      @NonNull LinearLayout oneWidgetDipkoParkingFragmentPaymentsContainer) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentPaymentsAddButton = oneWidgetDipkoParkingFragmentPaymentsAddButton;
    this.oneWidgetDipkoParkingFragmentPaymentsContainer = oneWidgetDipkoParkingFragmentPaymentsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPaymentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPaymentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout root. A non-null parent only supplies the root's layout params, and
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentPaymentsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in this fixed order and the first null leaves the block, so the exception
    // names the first missing view. For example, if the button is found but the container is not,
    // id holds the container's id at the break.
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_payments_add_button;
      OneButton oneWidgetDipkoParkingFragmentPaymentsAddButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPaymentsAddButton == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_payments_container;
      LinearLayout oneWidgetDipkoParkingFragmentPaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentPaymentsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new OneWidgetDipkoParkingFragmentPaymentsBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentPaymentsAddButton, oneWidgetDipkoParkingFragmentPaymentsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
