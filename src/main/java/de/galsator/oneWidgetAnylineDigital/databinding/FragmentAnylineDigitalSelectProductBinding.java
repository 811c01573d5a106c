/*
 * Binds the product-selection screen: a radio group of choices, a next button and a title, all
 * under a RelativeLayout root. inflate builds the layout and passes its root to bind, which checks
 * the three views in order and throws on the first absent one, so a returned instance is complete.
 * The fields are final and are set once in the private constructor.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnylineDigital.R;

public final class FragmentAnylineDigitalSelectProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The container of the choices. Only the RadioGroup itself is bound; its items are not held by
   * this instance.
   */
  @NonNull
  public final RadioGroup fragmentAnylineDigitalMeterReadingSelectProductItems;

  @NonNull
  public final OneButton fragmentAnylineDigitalMeterReadingSelectProductNext;

  @NonNull
  public final OneTextView fragmentAnylineDigitalMeterReadingSelectProductTitle;

  private FragmentAnylineDigitalSelectProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup fragmentAnylineDigitalMeterReadingSelectProductItems,
      @NonNull OneButton fragmentAnylineDigitalMeterReadingSelectProductNext,
      @NonNull OneTextView fragmentAnylineDigitalMeterReadingSelectProductTitle) {
    this.rootView = rootView;
    this.fragmentAnylineDigitalMeterReadingSelectProductItems = fragmentAnylineDigitalMeterReadingSelectProductItems;
    this.fragmentAnylineDigitalMeterReadingSelectProductNext = fragmentAnylineDigitalMeterReadingSelectProductNext;
    this.fragmentAnylineDigitalMeterReadingSelectProductTitle = fragmentAnylineDigitalMeterReadingSelectProductTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnylineDigitalSelectProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineDigitalSelectProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root, not parent, is returned and handed to
    // bind; parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_anyline_digital_select_product, parent, false);
    // parent must be non-null here, as addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineDigitalSelectProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the next button is absent, the radio group has been found, id holds the next
    // button's id at the break, and the title is never searched.
    missingId: {
      id = R.id.fragment_anyline_digital_meter_reading_select_product_items;
      RadioGroup fragmentAnylineDigitalMeterReadingSelectProductItems = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalMeterReadingSelectProductItems == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_meter_reading_select_product_next;
      OneButton fragmentAnylineDigitalMeterReadingSelectProductNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalMeterReadingSelectProductNext == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_meter_reading_select_product_title;
      OneTextView fragmentAnylineDigitalMeterReadingSelectProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalMeterReadingSelectProductTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentAnylineDigitalSelectProductBinding((RelativeLayout) rootView,
          fragmentAnylineDigitalMeterReadingSelectProductItems,
          fragmentAnylineDigitalMeterReadingSelectProductNext,
          fragmentAnylineDigitalMeterReadingSelectProductTitle);
    }
    // Converts the id left by the break into its full resource name for the exception message, so
    // a failure names the absent view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
