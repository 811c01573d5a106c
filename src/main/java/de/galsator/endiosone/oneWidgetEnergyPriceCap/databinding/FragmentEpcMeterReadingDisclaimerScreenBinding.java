/*
 * Binds the fragment_epc_meter_reading_disclaimer_screen layout: a button, an icon, an inner
 * ConstraintLayout and header and body texts, all under a ConstraintLayout root. inflate loads the
 * layout and passes its root to bind. bind finds each child by ID in a fixed order and constructs
 * the binding only when all five exist. The first ID not found is turned into its resource name
 * and thrown in a NullPointerException, so a binding instance never has a null field.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcMeterReadingDisclaimerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton buttonMeterReading;

  @NonNull
  public final ImageView icMeterReading;

  /**
   * A ConstraintLayout nested inside the root. It is a different object from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llMeterReading;

  @NonNull
  public final OneTextView textViewHeader;

  @NonNull
  public final OneTextView textViewTextBody;

  private FragmentEpcMeterReadingDisclaimerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton buttonMeterReading, @NonNull ImageView icMeterReading,
      @NonNull ConstraintLayout llMeterReading, @NonNull OneTextView textViewHeader,
      @NonNull OneTextView textViewTextBody) {
    this.rootView = rootView;
    this.buttonMeterReading = buttonMeterReading;
    this.icMeterReading = icMeterReading;
    this.llMeterReading = llMeterReading;
    this.textViewHeader = textViewHeader;
    this.textViewTextBody = textViewTextBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcMeterReadingDisclaimerScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcMeterReadingDisclaimerScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below. Passing parent still lets the root's
    // layout params be resolved against it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_epc_meter_reading_disclaimer_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcMeterReadingDisclaimerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.button_meter_reading;
      OneButton buttonMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeterReading == null) {
        break missingId;
      }

      id = R.id.ic_meter_reading;
      ImageView icMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (icMeterReading == null) {
        break missingId;
      }

      // This lookup uses the exact ID llMeterReading. The view in the layout must keep that ID, or
      // bind fails here.
      id = R.id.llMeterReading;
      ConstraintLayout llMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (llMeterReading == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      OneTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.text_view_text_body;
      OneTextView textViewTextBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextBody == null) {
        break missingId;
      }

      return new FragmentEpcMeterReadingDisclaimerScreenBinding((ConstraintLayout) rootView,
          buttonMeterReading, icMeterReading, llMeterReading, textViewHeader, textViewTextBody);
    }
    // The name reported is that of the first missing view in lookup order. For example, if both
    // header and body are absent, text_view_header is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
