/*
 * Binds the photovoltaic consumption layout: inflate builds the view tree from its layout resource
 * under a ConstraintLayout root, then bind looks up seven required children by id and stores them
 * in public final fields for the calling screen. The binding object is created only when every
 * lookup succeeds, so callers can rely on each field being non-null. A missing child aborts with a
 * NullPointerException naming the first absent id in lookup order, and a root of another type
 * fails on the cast.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.databinding;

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
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.info.OneInfoView;
import de.galsator.endiosone.oneWidgetConsumption.css.R;

public final class FragmentConsumptionCssPhotovoltaicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton goToCssDownPaymentTipsButton;

  @NonNull
  public final OneButton goToTipsButton;

  @NonNull
  public final OneTextView lastReadingDateText;

  @NonNull
  public final LinearLayout meterDataContainer;

  @NonNull
  public final OneTextView meterId;

  @NonNull
  public final OneTextView name;

  @NonNull
  public final OneInfoView oneInfoViewPhotovoltaic;

  private FragmentConsumptionCssPhotovoltaicBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton goToCssDownPaymentTipsButton, @NonNull OneButton goToTipsButton,
      @NonNull OneTextView lastReadingDateText, @NonNull LinearLayout meterDataContainer,
      @NonNull OneTextView meterId, @NonNull OneTextView name,
      @NonNull OneInfoView oneInfoViewPhotovoltaic) {
    this.rootView = rootView;
    this.goToCssDownPaymentTipsButton = goToCssDownPaymentTipsButton;
    this.goToTipsButton = goToTipsButton;
    this.lastReadingDateText = lastReadingDateText;
    this.meterDataContainer = meterDataContainer;
    this.meterId = meterId;
    this.name = name;
    this.oneInfoViewPhotovoltaic = oneInfoViewPhotovoltaic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumptionCssPhotovoltaicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumptionCssPhotovoltaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards lets the parent provide layout
    // params while the caller decides on attachment; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_consumption_css_photovoltaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumptionCssPhotovoltaicBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so with both buttons missing only goToCssDownPaymentTipsButton
    // is reported, because id is overwritten solely before each later lookup and the block is left
    // at the first failure.
    missingId: {
      id = R.id.goToCssDownPaymentTipsButton;
      // findChildViewById returns null when no child carries this id, which is the only trigger
      // for leaving the block early.
      OneButton goToCssDownPaymentTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCssDownPaymentTipsButton == null) {
        break missingId;
      }

      id = R.id.goToTipsButton;
      OneButton goToTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToTipsButton == null) {
        break missingId;
      }

      id = R.id.lastReadingDateText;
      OneTextView lastReadingDateText = ViewBindings.findChildViewById(rootView, id);
      if (lastReadingDateText == null) {
        break missingId;
      }

      id = R.id.meterDataContainer;
      LinearLayout meterDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (meterDataContainer == null) {
        break missingId;
      }

      id = R.id.meterId;
      OneTextView meterId = ViewBindings.findChildViewById(rootView, id);
      if (meterId == null) {
        break missingId;
      }

      id = R.id.name;
      OneTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oneInfoViewPhotovoltaic;
      OneInfoView oneInfoViewPhotovoltaic = ViewBindings.findChildViewById(rootView, id);
      if (oneInfoViewPhotovoltaic == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new FragmentConsumptionCssPhotovoltaicBinding((ConstraintLayout) rootView,
          goToCssDownPaymentTipsButton, goToTipsButton, lastReadingDateText, meterDataContainer,
          meterId, name, oneInfoViewPhotovoltaic);
    }
    // Runs only after a break; getResourceName turns the numeric id back into its
    // package:type/name form so the exception names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
