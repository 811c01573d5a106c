/*
 * Gives typed access to the item_lottery_personal_data_address layout, a LinearLayout holding
 * street, number, zip and city inputs, each an edit text paired with a surrounding input layout.
 * inflate builds the tree and delegates to bind. bind takes the address layout from the root
 * itself and looks up the eight input views by id, stopping at the first one that is absent. A
 * binding therefore exists only when all nine references are non-null, and
 * fragmentLotteryPersonalDataAddressLayout is always the same object that getRoot returns.
 */
package de.galsator.endiosone.oneWidgetLottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.oneWidgetLottery.R;

public final class ItemLotteryPersonalDataAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout, not a child; bind assigns it from the root cast rather than from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout fragmentLotteryPersonalDataAddressLayout;

  /**
   * The edit text fields and their input layout fields are looked up by separate ids, so a missing
   * id for either one makes bind throw for that view alone.
   */
  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataCity;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataCityLayout;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataNumber;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataNumberLayout;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataStreet;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataStreetLayout;

  @NonNull
  public final OneTextInputEditText fragmentLotteryPersonalDataZip;

  @NonNull
  public final OneTextInputLayout fragmentLotteryPersonalDataZipLayout;

  private ItemLotteryPersonalDataAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentLotteryPersonalDataAddressLayout,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataCity,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataCityLayout,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataNumber,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataNumberLayout,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataStreet,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataStreetLayout,
      @NonNull OneTextInputEditText fragmentLotteryPersonalDataZip,
      @NonNull OneTextInputLayout fragmentLotteryPersonalDataZipLayout) {
    this.rootView = rootView;
    this.fragmentLotteryPersonalDataAddressLayout = fragmentLotteryPersonalDataAddressLayout;
    this.fragmentLotteryPersonalDataCity = fragmentLotteryPersonalDataCity;
    this.fragmentLotteryPersonalDataCityLayout = fragmentLotteryPersonalDataCityLayout;
    this.fragmentLotteryPersonalDataNumber = fragmentLotteryPersonalDataNumber;
    this.fragmentLotteryPersonalDataNumberLayout = fragmentLotteryPersonalDataNumberLayout;
    this.fragmentLotteryPersonalDataStreet = fragmentLotteryPersonalDataStreet;
    this.fragmentLotteryPersonalDataStreetLayout = fragmentLotteryPersonalDataStreetLayout;
    this.fragmentLotteryPersonalDataZip = fragmentLotteryPersonalDataZip;
    this.fragmentLotteryPersonalDataZipLayout = fragmentLotteryPersonalDataZipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryPersonalDataAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters; the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryPersonalDataAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that inflate returns the LinearLayout itself rather
    // than the parent, which bind relies on when it casts the root.
    View root = inflater.inflate(R.layout.item_lottery_personal_data_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryPersonalDataAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for this field because the root view is the address layout. The cast
      // throws ClassCastException if bind receives a view of another type, before any child is
      // searched.
      LinearLayout fragmentLotteryPersonalDataAddressLayout = (LinearLayout) rootView;
      // Lookups run city, number, street, zip, each edit text before its layout. If both the
      // street edit text and the zip layout are missing, the error names
      // fragment_lottery_personal_data_street because that check comes first.
      id = R.id.fragment_lottery_personal_data_city;
      OneTextInputEditText fragmentLotteryPersonalDataCity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataCity == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_city_layout;
      OneTextInputLayout fragmentLotteryPersonalDataCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataCityLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_number;
      OneTextInputEditText fragmentLotteryPersonalDataNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataNumber == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_number_layout;
      OneTextInputLayout fragmentLotteryPersonalDataNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataNumberLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_street;
      OneTextInputEditText fragmentLotteryPersonalDataStreet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataStreet == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_street_layout;
      OneTextInputLayout fragmentLotteryPersonalDataStreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataStreetLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_zip;
      OneTextInputEditText fragmentLotteryPersonalDataZip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataZip == null) {
        break missingId;
      }

      id = R.id.fragment_lottery_personal_data_zip_layout;
      OneTextInputLayout fragmentLotteryPersonalDataZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLotteryPersonalDataZipLayout == null) {
        break missingId;
      }

      // The root is passed twice: once as the rootView returned by getRoot and once as the address
      // layout field.
      return new ItemLotteryPersonalDataAddressBinding((LinearLayout) rootView,
          fragmentLotteryPersonalDataAddressLayout, fragmentLotteryPersonalDataCity,
          fragmentLotteryPersonalDataCityLayout, fragmentLotteryPersonalDataNumber,
          fragmentLotteryPersonalDataNumberLayout, fragmentLotteryPersonalDataStreet,
          fragmentLotteryPersonalDataStreetLayout, fragmentLotteryPersonalDataZip,
          fragmentLotteryPersonalDataZipLayout);
    }
    // id still holds the id of the failed lookup, since every break follows directly after the
    // assignment and search for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
