/*
 * Inflates the meter-history list layout and exposes its root ConstraintLayout, two description
 * text views and a RecyclerView of readings. The inflate overloads pass the tree to bind. bind
 * resolves the three children in order and stops at the first missing one, throwing with that
 * view's resource name. No holder is built unless all three are present.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssMeterHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Consumption description text, required by bind.
   */
  @NonNull
  public final OneTextView meterHistoryListConsumptionDescription;

  /**
   * Date description text, required by bind.
   */
  @NonNull
  public final OneTextView meterHistoryListDateDescription;

  /**
   * Uses the same id constant as the recycler view in the meter-reading-details layout; lookups
   * are made under each root separately, so the two layouts do not interfere.
   */
  @NonNull
  public final RecyclerView meterReadingDetailsRecyclerView;

  private FragmentConsumptionCssMeterHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView meterHistoryListConsumptionDescription,
      @NonNull OneTextView meterHistoryListDateDescription,
      @NonNull RecyclerView meterReadingDetailsRecyclerView) {
    this.rootView = rootView;
    this.meterHistoryListConsumptionDescription = meterHistoryListConsumptionDescription;
    this.meterHistoryListDateDescription = meterHistoryListDateDescription;
    this.meterReadingDetailsRecyclerView = meterReadingDetailsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssMeterHistoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssMeterHistoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true the addView below
    // does, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_consumption_css_meter_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssMeterHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Order is consumption description, date description, recycler view; with the date description
    // missing, id is left at meterHistoryListDateDescription and that name appears in the
    // exception, even if the recycler view is also absent.
    missingId: {
      id = R.id.meterHistoryListConsumptionDescription;
      OneTextView meterHistoryListConsumptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (meterHistoryListConsumptionDescription == null) {
        break missingId;
      }

      id = R.id.meterHistoryListDateDescription;
      OneTextView meterHistoryListDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (meterHistoryListDateDescription == null) {
        break missingId;
      }

      id = R.id.meterReadingDetailsRecyclerView;
      RecyclerView meterReadingDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meterReadingDetailsRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all lookups succeed, so a missing child takes
      // precedence over a wrong root type.
      return new FragmentConsumptionCssMeterHistoryListBinding((ConstraintLayout) rootView,
          meterHistoryListConsumptionDescription, meterHistoryListDateDescription,
          meterReadingDetailsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only through a break, so id always holds the failing lookup's id, never one that was
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
