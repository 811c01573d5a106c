/*
 * Wraps the scrolling dashboard layout and gives typed, non-null references to its twenty-eight
 * required child views: text views, two buttons, images, layout containers, a custom bar view and
 * a RecyclerView. Callers inflate through one of the two inflate overloads, which both end in
 * bind, or pass an inflated view straight to bind. bind looks up every child in one fixed order
 * and throws on the first id it cannot find. Only a fully resolved layout reaches the private
 * constructor, which stores each view once in a final field. The binding only holds references: it
 * sets no text, listeners or adapters, so the owning code must configure every view.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R;
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard.views.PrognoseBarCustomView;

/**
 * Every public field is final and set once by the constructor, so a binding always refers to the
 * views of the one layout instance it was built from.
 */
public final class FragmentEpcDashboardBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot hands back the concrete container, and callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as the module's own view class; if the layout puts a different class under this id,
   * the assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final PrognoseBarCustomView barGraphicEpcPrognosePercent;

  @NonNull
  public final CardView cardviewCssEpcActionPanel;

  @NonNull
  public final ConstraintLayout clGraphicPrognose;

  @NonNull
  public final FrameLayout cssEpcBarGraph;

  @NonNull
  public final ConstraintLayout epcContainerConstraintLayout;

  @NonNull
  public final ImageView epcTriangleView;

  /**
   * The two buttons are only looked up here; click handling has to be attached by whoever holds
   * the binding.
   */
  @NonNull
  public final OneButton fragmentCssEpcButtonAllMonths;

  @NonNull
  public final OneButton fragmentCssEpcButtonMeterReading;

  @NonNull
  public final OneTextView fragmentCssEpcContractNumber;

  @NonNull
  public final OneTextView fragmentCssEpcMeterLastReadingDate;

  @NonNull
  public final OneTextView fragmentCssEpcTariffName;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewActionPanelDetails;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewActionPanelSubTitle;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewActionPanelTitle;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewBisherLabel;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewBisherValue;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewGarantiepreismengeLabel;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewGarantiepreismengeValue;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewPrognoseLabel;

  @NonNull
  public final OneTextView fragmentCssEpcTextViewPrognoseValue;

  @NonNull
  public final ImageView imageEditPrognosePercent;

  @NonNull
  public final ImageView imgEpcPrognosePercent;

  @NonNull
  public final LinearLayout linearLayoutPrognoseData;

  @NonNull
  public final LinearLayout linearLayoutPrognosePercent;

  /**
   * The binding sets no adapter or layout manager on this list, so it shows nothing until the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerViewMonths;

  @NonNull
  public final OneTextView textViewEpcPrognosePercent;

  /**
   * This and the next field are typed as plain View, so their lookups only check that the id
   * exists and accept any view class.
   */
  @NonNull
  public final View viewEpcBisher2;

  @NonNull
  public final View viewEpcPrognose2;

  /**
   * The constructor is private, so bind is the only way to build an instance and every field is
   * non-null. Many parameters share the OneTextView type, so swapping two arguments in the call
   * from bind would still compile but silently bind each field to the other's view; keep both
   * lists in the same order.
   */
  private FragmentEpcDashboardBinding(@NonNull ScrollView rootView,
      @NonNull PrognoseBarCustomView barGraphicEpcPrognosePercent,
      @NonNull CardView cardviewCssEpcActionPanel, @NonNull ConstraintLayout clGraphicPrognose,
      @NonNull FrameLayout cssEpcBarGraph,
      @NonNull ConstraintLayout epcContainerConstraintLayout, @NonNull ImageView epcTriangleView,
      @NonNull OneButton fragmentCssEpcButtonAllMonths,
      @NonNull OneButton fragmentCssEpcButtonMeterReading,
      @NonNull OneTextView fragmentCssEpcContractNumber,
      @NonNull OneTextView fragmentCssEpcMeterLastReadingDate,
      @NonNull OneTextView fragmentCssEpcTariffName,
      @NonNull OneTextView fragmentCssEpcTextViewActionPanelDetails,
      @NonNull OneTextView fragmentCssEpcTextViewActionPanelSubTitle,
      @NonNull OneTextView fragmentCssEpcTextViewActionPanelTitle,
      @NonNull OneTextView fragmentCssEpcTextViewBisherLabel,
      @NonNull OneTextView fragmentCssEpcTextViewBisherValue,
      @NonNull OneTextView fragmentCssEpcTextViewGarantiepreismengeLabel,
      @NonNull OneTextView fragmentCssEpcTextViewGarantiepreismengeValue,
      @NonNull OneTextView fragmentCssEpcTextViewPrognoseLabel,
      @NonNull OneTextView fragmentCssEpcTextViewPrognoseValue,
      @NonNull ImageView imageEditPrognosePercent, @NonNull ImageView imgEpcPrognosePercent,
      @NonNull LinearLayout linearLayoutPrognoseData,
      @NonNull LinearLayout linearLayoutPrognosePercent, @NonNull RecyclerView recyclerViewMonths,
      @NonNull OneTextView textViewEpcPrognosePercent, @NonNull View viewEpcBisher2,
      @NonNull View viewEpcPrognose2) {
    this.rootView = rootView;
    this.barGraphicEpcPrognosePercent = barGraphicEpcPrognosePercent;
    this.cardviewCssEpcActionPanel = cardviewCssEpcActionPanel;
    this.clGraphicPrognose = clGraphicPrognose;
    this.cssEpcBarGraph = cssEpcBarGraph;
    this.epcContainerConstraintLayout = epcContainerConstraintLayout;
    this.epcTriangleView = epcTriangleView;
    this.fragmentCssEpcButtonAllMonths = fragmentCssEpcButtonAllMonths;
    this.fragmentCssEpcButtonMeterReading = fragmentCssEpcButtonMeterReading;
    this.fragmentCssEpcContractNumber = fragmentCssEpcContractNumber;
    this.fragmentCssEpcMeterLastReadingDate = fragmentCssEpcMeterLastReadingDate;
    this.fragmentCssEpcTariffName = fragmentCssEpcTariffName;
    this.fragmentCssEpcTextViewActionPanelDetails = fragmentCssEpcTextViewActionPanelDetails;
    this.fragmentCssEpcTextViewActionPanelSubTitle = fragmentCssEpcTextViewActionPanelSubTitle;
    this.fragmentCssEpcTextViewActionPanelTitle = fragmentCssEpcTextViewActionPanelTitle;
    this.fragmentCssEpcTextViewBisherLabel = fragmentCssEpcTextViewBisherLabel;
    this.fragmentCssEpcTextViewBisherValue = fragmentCssEpcTextViewBisherValue;
    this.fragmentCssEpcTextViewGarantiepreismengeLabel = fragmentCssEpcTextViewGarantiepreismengeLabel;
    this.fragmentCssEpcTextViewGarantiepreismengeValue = fragmentCssEpcTextViewGarantiepreismengeValue;
    this.fragmentCssEpcTextViewPrognoseLabel = fragmentCssEpcTextViewPrognoseLabel;
    this.fragmentCssEpcTextViewPrognoseValue = fragmentCssEpcTextViewPrognoseValue;
    this.imageEditPrognosePercent = imageEditPrognosePercent;
    this.imgEpcPrognosePercent = imgEpcPrognosePercent;
    this.linearLayoutPrognoseData = linearLayoutPrognoseData;
    this.linearLayoutPrognosePercent = linearLayoutPrognosePercent;
    this.recyclerViewMonths = recyclerViewMonths;
    this.textViewEpcPrognosePercent = textViewEpcPrognosePercent;
    this.viewEpcBisher2 = viewEpcBisher2;
    this.viewEpcPrognose2 = viewEpcPrognose2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpcDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, so the root gets default layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpcDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so this call returns the layout's own root; with true it would
    // return the parent, and bind would search that instead.
    View root = inflater.inflate(R.layout.fragment_epc_dashboard, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields. The first missing view ends the search, so when
   * several ids are absent, only the earliest in this order is reported.
   */
  @NonNull
  public static FragmentEpcDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned right before each lookup, so whenever the block is left early it names
      // exactly the view that failed.
      id = R.id.bar_graphic_epc_prognose_percent;
      // The lookup result is cast to the declared type on assignment, so a view of the wrong class
      // under a correct id fails with ClassCastException, not with the missing-view message.
      PrognoseBarCustomView barGraphicEpcPrognosePercent = ViewBindings.findChildViewById(rootView, id);
      if (barGraphicEpcPrognosePercent == null) {
        break missingId;
      }

      id = R.id.cardview_css_epc_action_panel;
      CardView cardviewCssEpcActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCssEpcActionPanel == null) {
        break missingId;
      }

      id = R.id.clGraphicPrognose;
      ConstraintLayout clGraphicPrognose = ViewBindings.findChildViewById(rootView, id);
      if (clGraphicPrognose == null) {
        break missingId;
      }

      id = R.id.css_epc_bar_graph;
      FrameLayout cssEpcBarGraph = ViewBindings.findChildViewById(rootView, id);
      if (cssEpcBarGraph == null) {
        break missingId;
      }

      id = R.id.epc_container_constraint_layout;
      ConstraintLayout epcContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (epcContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.epc_triangle_view;
      ImageView epcTriangleView = ViewBindings.findChildViewById(rootView, id);
      if (epcTriangleView == null) {
        break missingId;
      }

      // Both buttons are required; a layout variant without either one fails the whole bind, not
      // just that button.
      id = R.id.fragment_css_epc_button_all_months;
      OneButton fragmentCssEpcButtonAllMonths = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcButtonAllMonths == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_button_meter_reading;
      OneButton fragmentCssEpcButtonMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcButtonMeterReading == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_contract_number;
      OneTextView fragmentCssEpcContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcContractNumber == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_meter_last_reading_date;
      OneTextView fragmentCssEpcMeterLastReadingDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcMeterLastReadingDate == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_tariff_name;
      OneTextView fragmentCssEpcTariffName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTariffName == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_action_panel_details;
      OneTextView fragmentCssEpcTextViewActionPanelDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewActionPanelDetails == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_action_panel_sub_title;
      OneTextView fragmentCssEpcTextViewActionPanelSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewActionPanelSubTitle == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_action_panel_title;
      OneTextView fragmentCssEpcTextViewActionPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewActionPanelTitle == null) {
        break missingId;
      }

      // The label and value text views that follow are separate required ids, so dropping either
      // view of a pair from the layout makes bind throw.
      id = R.id.fragment_css_epc_text_view_bisher_label;
      OneTextView fragmentCssEpcTextViewBisherLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewBisherLabel == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_bisher_value;
      OneTextView fragmentCssEpcTextViewBisherValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewBisherValue == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_garantiepreismenge_label;
      OneTextView fragmentCssEpcTextViewGarantiepreismengeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewGarantiepreismengeLabel == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_garantiepreismenge_value;
      OneTextView fragmentCssEpcTextViewGarantiepreismengeValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewGarantiepreismengeValue == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_prognose_label;
      OneTextView fragmentCssEpcTextViewPrognoseLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewPrognoseLabel == null) {
        break missingId;
      }

      id = R.id.fragment_css_epc_text_view_prognose_value;
      OneTextView fragmentCssEpcTextViewPrognoseValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssEpcTextViewPrognoseValue == null) {
        break missingId;
      }

      id = R.id.image_edit_prognose_percent;
      ImageView imageEditPrognosePercent = ViewBindings.findChildViewById(rootView, id);
      if (imageEditPrognosePercent == null) {
        break missingId;
      }

      id = R.id.img_epc_prognose_percent;
      ImageView imgEpcPrognosePercent = ViewBindings.findChildViewById(rootView, id);
      if (imgEpcPrognosePercent == null) {
        break missingId;
      }

      id = R.id.linear_layout_prognose_data;
      LinearLayout linearLayoutPrognoseData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrognoseData == null) {
        break missingId;
      }

      id = R.id.linear_layout_prognose_percent;
      LinearLayout linearLayoutPrognosePercent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrognosePercent == null) {
        break missingId;
      }

      // Because the list is looked up like any other child, a layout without it fails here even if
      // every view after it is present.
      id = R.id.recyclerViewMonths;
      RecyclerView recyclerViewMonths = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMonths == null) {
        break missingId;
      }

      id = R.id.text_view_epc_prognose_percent;
      OneTextView textViewEpcPrognosePercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEpcPrognosePercent == null) {
        break missingId;
      }

      // Both plain View lookups still count as required, so removing one from the layout breaks
      // bind even though no code here reads its type.
      id = R.id.view_epc_bisher_2;
      View viewEpcBisher2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEpcBisher2 == null) {
        break missingId;
      }

      id = R.id.view_epc_prognose_2;
      View viewEpcPrognose2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEpcPrognose2 == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twenty-eight lookups succeed, so a root of another
      // type but with every child present throws ClassCastException here.
      return new FragmentEpcDashboardBinding((ScrollView) rootView, barGraphicEpcPrognosePercent,
          cardviewCssEpcActionPanel, clGraphicPrognose, cssEpcBarGraph, epcContainerConstraintLayout,
          epcTriangleView, fragmentCssEpcButtonAllMonths, fragmentCssEpcButtonMeterReading, fragmentCssEpcContractNumber,
          fragmentCssEpcMeterLastReadingDate, fragmentCssEpcTariffName, fragmentCssEpcTextViewActionPanelDetails,
          fragmentCssEpcTextViewActionPanelSubTitle, fragmentCssEpcTextViewActionPanelTitle,
          fragmentCssEpcTextViewBisherLabel, fragmentCssEpcTextViewBisherValue, fragmentCssEpcTextViewGarantiepreismengeLabel,
          fragmentCssEpcTextViewGarantiepreismengeValue, fragmentCssEpcTextViewPrognoseLabel,
          fragmentCssEpcTextViewPrognoseValue, imageEditPrognosePercent, imgEpcPrognosePercent, linearLayoutPrognoseData,
          linearLayoutPrognosePercent, recyclerViewMonths, textViewEpcPrognosePercent, viewEpcBisher2, viewEpcPrognose2);
    }
    // Example: if only view_epc_prognose_2 is absent, the first twenty-seven lookups succeed, id
    // is left at R.id.view_epc_prognose_2, and getResourceName gives that id's full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as a NullPointerException, so code that wants to catch a
    // missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
