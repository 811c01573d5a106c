/*
 * Binds the fragment_epc_months layout, a LinearLayout root holding a OneButton and a
 * RecyclerView. inflate loads the layout and passes its root to bind. bind reuses the root as the
 * container field and looks up the two children by ID. The binding is built only when both are
 * found; otherwise bind throws a NullPointerException naming the first missing ID.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcMonthsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout epcContainerConstraintLayout;

  @NonNull
  public final OneButton fragmentCssEpcButtonMeterReading;

  @NonNull
  public final RecyclerView recyclerViewMonths;

  private FragmentEpcMonthsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout epcContainerConstraintLayout,
      @NonNull OneButton fragmentCssEpcButtonMeterReading,
      @NonNull RecyclerView recyclerViewMonths) {
    this.rootView = rootView;
    this.epcContainerConstraintLayout = epcContainerConstraintLayout;
    this.fragmentCssEpcButtonMeterReading = fragmentCssEpcButtonMeterReading;
    this.recyclerViewMonths = recyclerViewMonths;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcMonthsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcMonthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epc_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcMonthsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error names the first missing view.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be reported missing.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout epcContainerConstraintLayout = (LinearLayout) rootView;

      id = R.id.fragment_css_epc_button_meter_reading;
      OneButton fragmentCssEpcButtonMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcButtonMeterReading == null) {
        break missingId;
      }

      id = R.id.recyclerViewMonths;
      RecyclerView recyclerViewMonths = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMonths == null) {
        break missingId;
      }

      // The same object is passed twice: once as rootView for getRoot and once as the container
      // field.
      return new FragmentEpcMonthsBinding((LinearLayout) rootView, epcContainerConstraintLayout,
          fragmentCssEpcButtonMeterReading, recyclerViewMonths);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
