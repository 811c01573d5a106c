/*
 * Binds the fragment_epc_no_data layout: two OneButtons and three OneTextViews under a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind, which searches for
 * the five children in declaration order. Every child is required. The first one not found ends
 * the search, and its resource name is thrown in a NullPointerException, so a returned binding
 * always has all fields set.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton buttonContactPhone;

  @NonNull
  public final OneButton buttonMeterReading;

  @NonNull
  public final OneTextView textViewNoDataContractNumber;

  @NonNull
  public final OneTextView textViewNoDataTariffName;

  @NonNull
  public final OneTextView textViewTextBody;

  private FragmentEpcNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton buttonContactPhone, @NonNull OneButton buttonMeterReading,
      @NonNull OneTextView textViewNoDataContractNumber,
      @NonNull OneTextView textViewNoDataTariffName, @NonNull OneTextView textViewTextBody) {
    this.rootView = rootView;
    this.buttonContactPhone = buttonContactPhone;
    this.buttonMeterReading = buttonMeterReading;
    this.textViewNoDataContractNumber = textViewNoDataContractNumber;
    this.textViewNoDataTariffName = textViewNoDataTariffName;
    this.textViewTextBody = textViewTextBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand only when asked, so bind always receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epc_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.button_contact_phone;
      OneButton buttonContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactPhone == null) {
        break missingId;
      }

      // The IDs button_meter_reading and text_view_text_body also appear in the disclaimer screen
      // binding. Each lookup here searches only under this rootView.
      id = R.id.button_meter_reading;
      OneButton buttonMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeterReading == null) {
        break missingId;
      }

      id = R.id.text_view_no_data_contract_number;
      OneTextView textViewNoDataContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDataContractNumber == null) {
        break missingId;
      }

      id = R.id.text_view_no_data_tariff_name;
      OneTextView textViewNoDataTariffName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDataTariffName == null) {
        break missingId;
      }

      id = R.id.text_view_text_body;
      OneTextView textViewTextBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextBody == null) {
        break missingId;
      }

      // The cast runs last. A root that is not a ConstraintLayout throws ClassCastException only
      // after all five children were found.
      return new FragmentEpcNoDataBinding((ConstraintLayout) rootView, buttonContactPhone,
          buttonMeterReading, textViewNoDataContractNumber, textViewNoDataTariffName,
          textViewTextBody);
    }
    // Reached only via the break. For example, if the tariff-name text is the first one absent, id
    // is R.id.text_view_no_data_tariff_name and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
