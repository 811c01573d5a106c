/*
 * Gives typed access to the views of the fragment_epc_savings_explanation layout, including a
 * nested OnboardingTitleBinding for the view with id fragment_css_epc_title. inflate builds the
 * layout and hands the root to bind. bind finds each required child in order, binds the title view
 * through OnboardingTitleBinding.bind, and passes everything to the private constructor. A missing
 * child leaves the labelled block and ends in a NullPointerException that names the failing id.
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

public final class FragmentEpcSavingsExplanationBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not found by id but is the cast root
   * itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReductionDataTable;

  @NonNull
  public final OneTextView fragmentCssEpcTextBody2;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewCo2ReductedLabel;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewEnergyReduction;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewGreenHouseGas;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewReductionLabel;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewTableHeader;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewTargetReductionPercentage;

  /**
   * Holds a nested binding rather than a view; the title's inner views are reached through this
   * object.
   */
  @NonNull
  public final OnboardingTitleBinding fragmentCssEpcTitle;

  /**
   * Typed as OneButton, so the view under fragment_savings_explanation_next_button must be of that
   * class, or the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final OneButton fragmentSavingsExplanationNextButton;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind after all lookups succeed; the argument order must
   * match that call exactly, because most parameters share the type OneTextView.
   */
  private FragmentEpcSavingsExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReductionDataTable,
      @NonNull OneTextView fragmentCssEpcTextBody2,
      @NonNull OneTextView fragmentCssEpcTextViewCo2ReductedLabel,
      @NonNull OneTextView fragmentCssEpcTextViewEnergyReduction,
      @NonNull OneTextView fragmentCssEpcTextViewGreenHouseGas,
      @NonNull OneTextView fragmentCssEpcTextViewReductionLabel,
      @NonNull OneTextView fragmentCssEpcTextViewTableHeader,
      @NonNull OneTextView fragmentCssEpcTextViewTargetReductionPercentage,
      @NonNull OnboardingTitleBinding fragmentCssEpcTitle,
      @NonNull OneButton fragmentSavingsExplanationNextButton, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clReductionDataTable = clReductionDataTable;
    this.fragmentCssEpcTextBody2 = fragmentCssEpcTextBody2;
    this.fragmentCssEpcTextViewCo2ReductedLabel = fragmentCssEpcTextViewCo2ReductedLabel;
    this.fragmentCssEpcTextViewEnergyReduction = fragmentCssEpcTextViewEnergyReduction;
    this.fragmentCssEpcTextViewGreenHouseGas = fragmentCssEpcTextViewGreenHouseGas;
    this.fragmentCssEpcTextViewReductionLabel = fragmentCssEpcTextViewReductionLabel;
    this.fragmentCssEpcTextViewTableHeader = fragmentCssEpcTextViewTableHeader;
    this.fragmentCssEpcTextViewTargetReductionPercentage = fragmentCssEpcTextViewTargetReductionPercentage;
    this.fragmentCssEpcTitle = fragmentCssEpcTitle;
    this.fragmentSavingsExplanationNextButton = fragmentSavingsExplanationNextButton;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcSavingsExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcSavingsExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_epc_savings_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcSavingsExplanationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      // Each lookup searches below rootView, not rootView itself, and returns null when the id is
      // absent, which triggers the break.
      id = R.id.clReductionDataTable;
      ConstraintLayout clReductionDataTable = ViewBindings.findChildViewById(rootView, id);
      if (clReductionDataTable == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_body_2;
      OneTextView fragmentCssEpcTextBody2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextBody2 == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_co2_reducted_label;
      OneTextView fragmentCssEpcTextViewCo2ReductedLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewCo2ReductedLabel == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_energy_reduction;
      OneTextView fragmentCssEpcTextViewEnergyReduction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewEnergyReduction == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_green_house_gas;
      OneTextView fragmentCssEpcTextViewGreenHouseGas = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewGreenHouseGas == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_reduction_label;
      OneTextView fragmentCssEpcTextViewReductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewReductionLabel == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_table_header;
      OneTextView fragmentCssEpcTextViewTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewTableHeader == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_target_reduction_percentage;
      OneTextView fragmentCssEpcTextViewTargetReductionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewTargetReductionPercentage == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_title;
      // Kept as plain View because it is only handed to OnboardingTitleBinding.bind, which
      // produces the typed nested binding.
      View fragmentCssEpcTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTitle == null) {
        break missingId;
      }
      // Runs only after the title view was found. Any exception thrown inside the nested bind
      // propagates unchanged and is not turned into this method's missing-view message.
      OnboardingTitleBinding binding_fragmentCssEpcTitle = OnboardingTitleBinding.bind(fragmentCssEpcTitle);

      id = R.id.fragment_savings_explanation_next_button;
      OneButton fragmentSavingsExplanationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavingsExplanationNextButton == null) {
        break missingId;
      }

      // The same id name appears in the price details layout; each lookup is limited to its own
      // root, so the two layouts do not interfere.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw title view, as the fragmentCssEpcTitle argument.
      return new FragmentEpcSavingsExplanationBinding((ConstraintLayout) rootView,
          clReductionDataTable, fragmentCssEpcTextBody2, fragmentCssEpcTextViewCo2ReductedLabel,
          fragmentCssEpcTextViewEnergyReduction, fragmentCssEpcTextViewGreenHouseGas,
          fragmentCssEpcTextViewReductionLabel, fragmentCssEpcTextViewTableHeader,
          fragmentCssEpcTextViewTargetReductionPercentage, binding_fragmentCssEpcTitle,
          fragmentSavingsExplanationNextButton, viewSeparator);
    }
    // Reached only through a break. Example: if the next button is absent, id equals
    // R.id.fragment_savings_explanation_next_button, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
