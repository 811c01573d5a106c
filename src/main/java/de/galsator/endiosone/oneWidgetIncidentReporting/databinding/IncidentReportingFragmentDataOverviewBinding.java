/*
 * Gives the data overview screen typed, non-null access to its twelve children under a
 * NestedScrollView root: title and agreement texts, an image overview, a duplicates panel, a
 * RecyclerView, three FormSwitchView toggles, a terms link with its Group, and previous and next
 * buttons. inflate loads the layout and passes the root to bind, and bind can also be called on an
 * already inflated view. bind resolves every child in a fixed order and stops at the first one
 * absent, so a layout that loses any of these IDs fails at once with a NullPointerException
 * instead of leaving a field null.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.FormSwitchView;
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates.views.IncidentDuplicatesPanelView;
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.view.imageOverview.ImageOverviewView;

/** A view binding specification for incident_reporting_fragment_data_overview.xml. */
public final class IncidentReportingFragmentDataOverviewBinding implements ViewBinding {
  /**
   * The scroll container returned by getRoot; unlike the row bindings, it is not exposed again as
   * a public field.
   */
  @NonNull private final NestedScrollView rootView;

  @NonNull public final OneTextView dataOverviewAgreementTextView;

  @NonNull public final FormSwitchView dataOverviewDataProcessingSwitch;

  @NonNull public final ImageOverviewView dataOverviewImageOverview;

  @NonNull public final IncidentDuplicatesPanelView dataOverviewIncidentDuplicatesPanelView;

  @NonNull public final OneButton dataOverviewNextButton;

  @NonNull public final OneButton dataOverviewPreviousButton;

  @NonNull public final RecyclerView dataOverviewRecyclerView;

  /**
   * A ConstraintLayout Group: it is found like any child view, and changing its visibility applies
   * to every view it references at once.
   */
  @NonNull public final Group dataOverviewTermsGroup;

  @NonNull public final OneTextView dataOverviewTermsLinkTextView;

  @NonNull public final FormSwitchView dataOverviewTermsSwitch;

  @NonNull public final OneTextView dataOverviewTitleTextView;

  @NonNull public final FormSwitchView dataOverviewUpdateReminderSwitch;

  /**
   * Private, so instances only come from bind, which has checked that every argument was found
   * before construction.
   */
  private IncidentReportingFragmentDataOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull OneTextView dataOverviewAgreementTextView,
      @NonNull FormSwitchView dataOverviewDataProcessingSwitch,
      @NonNull ImageOverviewView dataOverviewImageOverview,
      @NonNull IncidentDuplicatesPanelView dataOverviewIncidentDuplicatesPanelView,
      @NonNull OneButton dataOverviewNextButton,
      @NonNull OneButton dataOverviewPreviousButton,
      @NonNull RecyclerView dataOverviewRecyclerView, @NonNull Group dataOverviewTermsGroup,
      @NonNull OneTextView dataOverviewTermsLinkTextView,
      @NonNull FormSwitchView dataOverviewTermsSwitch,
      @NonNull OneTextView dataOverviewTitleTextView,
      @NonNull FormSwitchView dataOverviewUpdateReminderSwitch) {
    this.rootView = rootView;
    this.dataOverviewAgreementTextView = dataOverviewAgreementTextView;
    this.dataOverviewDataProcessingSwitch = dataOverviewDataProcessingSwitch;
    this.dataOverviewImageOverview = dataOverviewImageOverview;
    this.dataOverviewIncidentDuplicatesPanelView = dataOverviewIncidentDuplicatesPanelView;
    this.dataOverviewNextButton = dataOverviewNextButton;
    this.dataOverviewPreviousButton = dataOverviewPreviousButton;
    this.dataOverviewRecyclerView = dataOverviewRecyclerView;
    this.dataOverviewTermsGroup = dataOverviewTermsGroup;
    this.dataOverviewTermsLinkTextView = dataOverviewTermsLinkTextView;
    this.dataOverviewTermsSwitch = dataOverviewTermsSwitch;
    this.dataOverviewTitleTextView = dataOverviewTitleTextView;
    this.dataOverviewUpdateReminderSwitch = dataOverviewUpdateReminderSwitch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFragmentDataOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentDataOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it build LayoutParams for the root without adding it.
    // The addView below attaches only when asked, and throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_data_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFragmentDataOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name; this order only decides which ID is
      // reported when several are missing.
      id = R.id.data_overview_agreement_text_view;
      OneTextView dataOverviewAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewAgreementTextView == null) {
        break missingId;
      }

      id = R.id.data_overview_data_processing_switch;
      FormSwitchView dataOverviewDataProcessingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewDataProcessingSwitch == null) {
        break missingId;
      }

      id = R.id.data_overview_image_overview;
      ImageOverviewView dataOverviewImageOverview = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewImageOverview == null) {
        break missingId;
      }

      id = R.id.data_overview_incident_duplicates_panel_view;
      IncidentDuplicatesPanelView dataOverviewIncidentDuplicatesPanelView = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewIncidentDuplicatesPanelView == null) {
        break missingId;
      }

      id = R.id.data_overview_next_button;
      OneButton dataOverviewNextButton = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewNextButton == null) {
        break missingId;
      }

      id = R.id.data_overview_previous_button;
      OneButton dataOverviewPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewPreviousButton == null) {
        break missingId;
      }

      id = R.id.data_overview_recycler_view;
      RecyclerView dataOverviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewRecyclerView == null) {
        break missingId;
      }

      // The Group is looked up the same way as real widgets, so the Group element in the layout
      // must carry this ID too.
      id = R.id.data_overview_terms_group;
      Group dataOverviewTermsGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewTermsGroup == null) {
        break missingId;
      }

      id = R.id.data_overview_terms_link_text_view;
      OneTextView dataOverviewTermsLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewTermsLinkTextView == null) {
        break missingId;
      }

      id = R.id.data_overview_terms_switch;
      FormSwitchView dataOverviewTermsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewTermsSwitch == null) {
        break missingId;
      }

      id = R.id.data_overview_title_text_view;
      OneTextView dataOverviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewTitleTextView == null) {
        break missingId;
      }

      id = R.id.data_overview_update_reminder_switch;
      FormSwitchView dataOverviewUpdateReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewUpdateReminderSwitch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new IncidentReportingFragmentDataOverviewBinding((NestedScrollView) rootView,
          dataOverviewAgreementTextView, dataOverviewDataProcessingSwitch, dataOverviewImageOverview,
          dataOverviewIncidentDuplicatesPanelView, dataOverviewNextButton,
          dataOverviewPreviousButton, dataOverviewRecyclerView, dataOverviewTermsGroup,
          dataOverviewTermsLinkTextView, dataOverviewTermsSwitch, dataOverviewTitleTextView,
          dataOverviewUpdateReminderSwitch);
    }
    // For example, with every child present except the terms switch, id ends as
    // data_overview_terms_switch and the message names that resource; the later title and update
    // reminder lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
