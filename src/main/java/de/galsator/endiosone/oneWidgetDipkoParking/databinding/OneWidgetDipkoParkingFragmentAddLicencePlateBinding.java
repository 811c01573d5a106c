/*
 * Binds the one_widget_dipko_parking_fragment_add_licence_plate layout to a holder with its title,
 * add button, text input layout and the edit text for the plate number. inflate produces the view
 * tree and always ends in bind, which finds each of the four ids below the root in a fixed order.
 * Only if all four exist does the private constructor store them with the ConstraintLayout root.
 * The first absent id aborts with a NullPointerException naming it, so a holder with a null field
 * is never returned.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDipkoParking.R;

public final class OneWidgetDipkoParkingFragmentAddLicencePlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton oneWidgetDipkoParkingFragmentAddLicencePlateAddButton;

  /**
   * The edit text and the input layout are bound as two separate fields; bind looks each up from
   * the root and does not check that one sits inside the other.
   */
  @NonNull
  public final OneTextInputEditText oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber;

  @NonNull
  public final OneTextInputLayout oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput;

  @NonNull
  public final OneTextView oneWidgetDipkoParkingFragmentAddLicencePlateTitle;

  private OneWidgetDipkoParkingFragmentAddLicencePlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton oneWidgetDipkoParkingFragmentAddLicencePlateAddButton,
      @NonNull OneTextInputEditText oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber,
      @NonNull OneTextInputLayout oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput,
      @NonNull OneTextView oneWidgetDipkoParkingFragmentAddLicencePlateTitle) {
    this.rootView = rootView;
    this.oneWidgetDipkoParkingFragmentAddLicencePlateAddButton = oneWidgetDipkoParkingFragmentAddLicencePlateAddButton;
    this.oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber = oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber;
    this.oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput = oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput;
    this.oneWidgetDipkoParkingFragmentAddLicencePlateTitle = oneWidgetDipkoParkingFragmentAddLicencePlateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentAddLicencePlateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentAddLicencePlateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.one_widget_dipko_parking_fragment_add_licence_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetDipkoParkingFragmentAddLicencePlateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.one_widget_dipko_parking_fragment_add_licence_plate_add_button;
      OneButton oneWidgetDipkoParkingFragmentAddLicencePlateAddButton = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentAddLicencePlateAddButton == null) {
        break missingId;
      }

      // These ids mix snake and camel case; the ids in the layout must match these spellings
      // exactly, or the lookup returns null and bind throws.
      id = R.id.one_widget_dipko_parking_fragment_add_licence_plate_licencePlateNumber;
      OneTextInputEditText oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_add_licence_plate_plateInput;
      OneTextInputLayout oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput == null) {
        break missingId;
      }

      id = R.id.one_widget_dipko_parking_fragment_add_licence_plate_title;
      OneTextView oneWidgetDipkoParkingFragmentAddLicencePlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetDipkoParkingFragmentAddLicencePlateTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException
      // unless rootView is a ConstraintLayout.
      return new OneWidgetDipkoParkingFragmentAddLicencePlateBinding((ConstraintLayout) rootView,
          oneWidgetDipkoParkingFragmentAddLicencePlateAddButton,
          oneWidgetDipkoParkingFragmentAddLicencePlateLicencePlateNumber,
          oneWidgetDipkoParkingFragmentAddLicencePlatePlateInput,
          oneWidgetDipkoParkingFragmentAddLicencePlateTitle);
    }
    // Example: if the button and edit text are found but the plate input is not, the block is left
    // with id set to the plate input id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
