/*
 * Gives typed access to the views of the fragment_epc_price_details layout, whose root is a
 * ScrollView. inflate creates the layout and delegates to bind. bind resolves each required id
 * below the root in a fixed order, keeping the current id so that the first failure can be
 * reported by name. Only when all lookups succeed does it call the private constructor, which
 * copies the views into public final fields that callers then read directly. The binding holds no
 * other state and does not change the views.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;

public final class FragmentEpcPriceDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same ScrollView as epcPriceDetailsBackground, so both
   * fields refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bind only checks that each of the three section ids exists somewhere below the root, not where
   * it sits, so these views can move within the layout without affecting binding.
   */
  @NonNull
  public final FrameLayout cardviewCssEpcFirstSection;

  @NonNull
  public final FrameLayout cardviewCssEpcSecondSection;

  @NonNull
  public final FrameLayout cardviewCssEpcThirdSection;

  @NonNull
  public final ConstraintLayout clFirstSection;

  @NonNull
  public final ConstraintLayout clSecondSection;

  @NonNull
  public final ConstraintLayout clThirdSection;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ScrollView epcPriceDetailsBackground;

  @NonNull
  public final ImageView icDialogAlert;

  @NonNull
  public final ImageView imageViewEpcDetailsDegreeDays;

  @NonNull
  public final OneTextView textViewEpcDetailsDegreeDaysDescription;

  @NonNull
  public final OneTextView textViewEpcDetailsDegreeDaysTitle;

  @NonNull
  public final OneTextView textViewEpcDetailsMostImportantDataDescription;

  @NonNull
  public final OneTextView textViewEpcDetailsMostImportantDataTitle;

  @NonNull
  public final OneTextView textViewEpcPriceBreakdownTableHeader;

  @NonNull
  public final OneTextView textViewEpcSubsidyPriceTitle;

  @NonNull
  public final OneTextView textViewEpcSubsidyPriceValue;

  @NonNull
  public final OneTextView textViewEpcUnsubsidizedPriceDescription;

  @NonNull
  public final OneTextView textViewEpcUnsubsidizedPriceTitle;

  /**
   * Typed as plain View, so a view of any class may carry view_separator without breaking the
   * lookup.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * The argument order must match the call in bind exactly; since most parameters share the type
   * OneTextView, swapping two would still compile and quietly mix up the views.
   */
  private FragmentEpcPriceDetailsBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout cardviewCssEpcFirstSection,
      @NonNull FrameLayout cardviewCssEpcSecondSection,
      @NonNull FrameLayout cardviewCssEpcThirdSection, @NonNull ConstraintLayout clFirstSection,
      @NonNull ConstraintLayout clSecondSection, @NonNull ConstraintLayout clThirdSection,
      @NonNull ScrollView epcPriceDetailsBackground, @NonNull ImageView icDialogAlert,
      @NonNull ImageView imageViewEpcDetailsDegreeDays,
      @NonNull OneTextView textViewEpcDetailsDegreeDaysDescription,
      @NonNull OneTextView textViewEpcDetailsDegreeDaysTitle,
      @NonNull OneTextView textViewEpcDetailsMostImportantDataDescription,
      @NonNull OneTextView textViewEpcDetailsMostImportantDataTitle,
      @NonNull OneTextView textViewEpcPriceBreakdownTableHeader,
      @NonNull OneTextView textViewEpcSubsidyPriceTitle,
      @NonNull OneTextView textViewEpcSubsidyPriceValue,
      @NonNull OneTextView textViewEpcUnsubsidizedPriceDescription,
      @NonNull OneTextView textViewEpcUnsubsidizedPriceTitle, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cardviewCssEpcFirstSection = cardviewCssEpcFirstSection;
    this.cardviewCssEpcSecondSection = cardviewCssEpcSecondSection;
    this.cardviewCssEpcThirdSection = cardviewCssEpcThirdSection;
    this.clFirstSection = clFirstSection;
    this.clSecondSection = clSecondSection;
    this.clThirdSection = clThirdSection;
    this.epcPriceDetailsBackground = epcPriceDetailsBackground;
    this.icDialogAlert = icDialogAlert;
    this.imageViewEpcDetailsDegreeDays = imageViewEpcDetailsDegreeDays;
    this.textViewEpcDetailsDegreeDaysDescription = textViewEpcDetailsDegreeDaysDescription;
    this.textViewEpcDetailsDegreeDaysTitle = textViewEpcDetailsDegreeDaysTitle;
    this.textViewEpcDetailsMostImportantDataDescription = textViewEpcDetailsMostImportantDataDescription;
    this.textViewEpcDetailsMostImportantDataTitle = textViewEpcDetailsMostImportantDataTitle;
    this.textViewEpcPriceBreakdownTableHeader = textViewEpcPriceBreakdownTableHeader;
    this.textViewEpcSubsidyPriceTitle = textViewEpcSubsidyPriceTitle;
    this.textViewEpcSubsidyPriceValue = textViewEpcSubsidyPriceValue;
    this.textViewEpcUnsubsidizedPriceDescription = textViewEpcUnsubsidizedPriceDescription;
    this.textViewEpcUnsubsidizedPriceTitle = textViewEpcUnsubsidizedPriceTitle;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers get the
   * scroll container without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the returned
    // root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params, and attaching is left to the check
    // below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_epc_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpcPriceDetailsBinding bind(@NonNull View rootView) {
    // Records the last id tried, which the code after the labelled block turns into the error
    // message.
    int id;
    // Every failed lookup breaks out of this labelled block; only a full pass through all checks
    // reaches the return.
    missingId: {
      id = R.id.cardview_css_epc_first_section;
      // findChildViewById is generic and infers its result type from the variable, so a view of
      // another class under this id raises ClassCastException rather than returning null.
      FrameLayout cardviewCssEpcFirstSection = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCssEpcFirstSection == null) {
        break missingId;
      }

      id = R.id.cardview_css_epc_second_section;
      FrameLayout cardviewCssEpcSecondSection = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCssEpcSecondSection == null) {
        break missingId;
      }

      id = R.id.cardview_css_epc_third_section;
      FrameLayout cardviewCssEpcThirdSection = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCssEpcThirdSection == null) {
        break missingId;
      }

      id = R.id.clFirstSection;
      ConstraintLayout clFirstSection = ViewBindings.findChildViewById(rootView, id);
      if (clFirstSection == null) {
        break missingId;
      }

      id = R.id.clSecondSection;
      ConstraintLayout clSecondSection = ViewBindings.findChildViewById(rootView, id);
      if (clSecondSection == null) {
        break missingId;
      }

      id = R.id.clThirdSection;
      ConstraintLayout clThirdSection = ViewBindings.findChildViewById(rootView, id);
      if (clThirdSection == null) {
        break missingId;
      }

      // Placed among the lookups but does not change id; if the root is not a ScrollView, the cast
      // throws ClassCastException, and the missing-view message is not used.
      ScrollView epcPriceDetailsBackground = (ScrollView) rootView;

      // The order of these checks decides which id is reported when several views are missing:
      // only the first absent one in this sequence is named.
      id = R.id.ic_dialog_alert;
      ImageView icDialogAlert = ViewBindings.findChildViewById(rootView, id);
      if (icDialogAlert == null) {
        break missingId;
      }

      id = R.id.image_view_epc_details_degree_days;
      ImageView imageViewEpcDetailsDegreeDays = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEpcDetailsDegreeDays == null) {
        break missingId;
      }

      id = R.id.text_view_epc_details_degree_days_description;
      OneTextView textViewEpcDetailsDegreeDaysDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcDetailsDegreeDaysDescription == null) {
        break missingId;
      }

      id = R.id.text_view_epc_details_degree_days_title;
      OneTextView textViewEpcDetailsDegreeDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcDetailsDegreeDaysTitle == null) {
        break missingId;
      }

      id = R.id.text_view_epc_details_most_important_data_description;
      OneTextView textViewEpcDetailsMostImportantDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcDetailsMostImportantDataDescription == null) {
        break missingId;
      }

      id = R.id.text_view_epc_details_most_important_data_title;
      OneTextView textViewEpcDetailsMostImportantDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcDetailsMostImportantDataTitle == null) {
        break missingId;
      }

      id = R.id.text_view_epc_price_breakdown_table_header;
      OneTextView textViewEpcPriceBreakdownTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcPriceBreakdownTableHeader == null) {
        break missingId;
      }

      id = R.id.text_view_epc_subsidy_price_title;
      OneTextView textViewEpcSubsidyPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcSubsidyPriceTitle == null) {
        break missingId;
      }

      id = R.id.text_view_epc_subsidy_price_value;
      OneTextView textViewEpcSubsidyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcSubsidyPriceValue == null) {
        break missingId;
      }

      id = R.id.text_view_epc_unsubsidized_price_description;
      OneTextView textViewEpcUnsubsidizedPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcUnsubsidizedPriceDescription == null) {
        break missingId;
      }

      id = R.id.text_view_epc_unsubsidized_price_title;
      OneTextView textViewEpcUnsubsidizedPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcUnsubsidizedPriceTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as epcPriceDetailsBackground, matching
      // the assignment made above.
      return new FragmentEpcPriceDetailsBinding((ScrollView) rootView, cardviewCssEpcFirstSection,
          cardviewCssEpcSecondSection, cardviewCssEpcThirdSection, clFirstSection, clSecondSection,
          clThirdSection, epcPriceDetailsBackground, icDialogAlert, imageViewEpcDetailsDegreeDays,
          textViewEpcDetailsDegreeDaysDescription, textViewEpcDetailsDegreeDaysTitle,
          textViewEpcDetailsMostImportantDataDescription, textViewEpcDetailsMostImportantDataTitle,
          textViewEpcPriceBreakdownTableHeader, textViewEpcSubsidyPriceTitle,
          textViewEpcSubsidyPriceValue, textViewEpcUnsubsidizedPriceDescription,
          textViewEpcUnsubsidizedPriceTitle, viewSeparator);
    }
    // Example: if view_separator is the only absent view, every earlier check passes, id ends as
    // R.id.view_separator, and getResourceName turns it into the full resource name shown in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
