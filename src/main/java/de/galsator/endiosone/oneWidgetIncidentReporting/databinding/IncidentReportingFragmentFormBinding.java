/*
 * Binds the incident form screen: a ConstraintLayout root with a ScrollView, a LinearLayout
 * container, a photo view, a duplicates panel, title and required-fields texts, a progress bar, a
 * Group, previous and next buttons, and a nested selected-path row. inflate loads the layout and
 * passes its root to bind, which resolves every child in turn and throws a NullPointerException
 * naming the first absent ID. The selected-path row is not a plain view: bind finds its root here
 * and hands it to IncidentReportingFragmentFormSelectedPathBinding.bind, so the row's own children
 * are checked as part of binding this screen.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.FormPhotoView;
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates.views.IncidentDuplicatesPanelView;

/** A view binding specification for incident_reporting_fragment_form.xml. */
public final class IncidentReportingFragmentFormBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout formContainer;

  @NonNull public final IncidentDuplicatesPanelView formIncidentDuplicatesPanelView;

  @NonNull public final OneButton formNextButton;

  @NonNull public final FormPhotoView formPhotoView;

  @NonNull public final OneButton formPreviousButton;

  @NonNull public final OneTextView formRequiredTextView;

  @NonNull public final ScrollView formScrollView;

  @NonNull public final OneTextView formTitleTextView;

  /**
   * A ConstraintLayout Group; setting its visibility changes every view it references together.
   */
  @NonNull public final Group formViewGroup;

  @NonNull public final ProgressBar fromProgressBar;

  /** Selected category & subcategory path */
  @NonNull public final IncidentReportingFragmentFormSelectedPathBinding selectedPathLayout;

  /**
   * Private, so every instance comes from bind with all views and the nested binding already
   * resolved.
   */
  private IncidentReportingFragmentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout formContainer,
      @NonNull IncidentDuplicatesPanelView formIncidentDuplicatesPanelView,
      @NonNull OneButton formNextButton, @NonNull FormPhotoView formPhotoView,
      @NonNull OneButton formPreviousButton, @NonNull OneTextView formRequiredTextView,
      @NonNull ScrollView formScrollView, @NonNull OneTextView formTitleTextView,
      @NonNull Group formViewGroup, @NonNull ProgressBar fromProgressBar,
      @NonNull IncidentReportingFragmentFormSelectedPathBinding selectedPathLayout) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.formIncidentDuplicatesPanelView = formIncidentDuplicatesPanelView;
    this.formNextButton = formNextButton;
    this.formPhotoView = formPhotoView;
    this.formPreviousButton = formPreviousButton;
    this.formRequiredTextView = formRequiredTextView;
    this.formScrollView = formScrollView;
    this.formTitleTextView = formTitleTextView;
    this.formViewGroup = formViewGroup;
    this.fromProgressBar = fromProgressBar;
    this.selectedPathLayout = selectedPathLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only builds LayoutParams. The root is attached below when requested, which
    // needs a non-null parent. bind runs after that, so a failing bind leaves the root already
    // added.
    View root = inflater.inflate(R.layout.incident_reporting_fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFragmentFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips the return and leaves id at the failed lookup for the message below;
    // lookups follow alphabetical field order, with the selected-path row last.
    missingId: {
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.form_incident_duplicates_panel_view;
      IncidentDuplicatesPanelView formIncidentDuplicatesPanelView = ViewBindings.findChildViewById(rootView, id);
      if (formIncidentDuplicatesPanelView == null) {
        break missingId;
      }

      id = R.id.form_next_button;
      OneButton formNextButton = ViewBindings.findChildViewById(rootView, id);
      if (formNextButton == null) {
        break missingId;
      }

      id = R.id.form_photo_view;
      FormPhotoView formPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (formPhotoView == null) {
        break missingId;
      }

      id = R.id.form_previous_button;
      OneButton formPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (formPreviousButton == null) {
        break missingId;
      }

      id = R.id.form_required_text_view;
      OneTextView formRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (formRequiredTextView == null) {
        break missingId;
      }

      id = R.id.form_scroll_view;
      ScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.form_title_text_view;
      OneTextView formTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formTitleTextView == null) {
        break missingId;
      }

      id = R.id.form_view_group;
      Group formViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (formViewGroup == null) {
        break missingId;
      }

      id = R.id.from_progress_bar;
      ProgressBar fromProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fromProgressBar == null) {
        break missingId;
      }

      // The row root is found by this ID first, so a missing row is reported as
      // selectedPathLayout.
      id = R.id.selectedPathLayout;
      View selectedPathLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPathLayout == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout and looks up its three children. If one is
      // missing, its NullPointerException propagates from here and names that child's ID, not
      // selectedPathLayout.
      IncidentReportingFragmentFormSelectedPathBinding binding_selectedPathLayout = IncidentReportingFragmentFormSelectedPathBinding.bind(selectedPathLayout);

      // Reached only when every lookup and the nested bind succeeded; the root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new IncidentReportingFragmentFormBinding((ConstraintLayout) rootView, formContainer,
          formIncidentDuplicatesPanelView, formNextButton, formPhotoView, formPreviousButton,
          formRequiredTextView, formScrollView, formTitleTextView, formViewGroup, fromProgressBar,
          binding_selectedPathLayout);
    }
    // For example, if the progress bar is missing, id is from_progress_bar when the break happens,
    // and the selected-path lookup is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
