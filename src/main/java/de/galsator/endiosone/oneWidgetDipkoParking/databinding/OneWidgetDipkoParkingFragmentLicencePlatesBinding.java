/*
 * Binds the one_widget_dipko_parking_fragment_licence_plates layout, rooted in a
 * CoordinatorLayout, to a holder with its title, add button, plates container and a
 * OneBottomDialog view. inflate builds the tree and hands it to bind. bind finds the four ids
 * below the root in order and either returns the holder or throws a NullPointerException naming
 * the first absent id.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.onedialog.OneBottomDialog;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentLicencePlatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OneButton addButton;

  /**
   * The bottom dialog is bound as a view inside this layout, found by id like the other fields.
   */
  @NonNull
  public final OneBottomDialog bottomDialog;

  @NonNull
  public final LinearLayout platesContainer;

  @NonNull
  public final OneTextView title;

  private OneWidgetDipkoParkingFragmentLicencePlatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OneButton addButton, @NonNull OneBottomDialog bottomDialog,
      @NonNull LinearLayout platesContainer, @NonNull OneTextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomDialog = bottomDialog;
    this.platesContainer = platesContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentLicencePlatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentLicencePlatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below does that and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_licence_plates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentLicencePlatesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_button;
      OneButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottom_dialog;
      OneBottomDialog bottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialog == null) {
        break missingId;
      }

      id = R.id.platesContainer;
      LinearLayout platesContainer = ViewBindings.findChildViewById(rootView, id);
      if (platesContainer == null) {
        break missingId;
      }

      // title is also an id in the info layout; since the search stays below rootView, each
      // binding gets the view from its own tree.
      id = R.id.title;
      OneTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a CoordinatorLayout, so bind must
      // receive this layout's root.
      return new OneWidgetDipkoParkingFragmentLicencePlatesBinding((CoordinatorLayout) rootView,
          addButton, bottomDialog, platesContainer, title);
    }
    // Example: with the add button and dialog present but no platesContainer, id holds that id,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
