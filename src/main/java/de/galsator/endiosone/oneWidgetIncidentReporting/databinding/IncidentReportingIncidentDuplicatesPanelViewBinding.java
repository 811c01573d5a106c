/*
 * Binds the duplicates panel, made of a description text, an icon and a title text, found inside a
 * caller-supplied parent. inflate puts the layout's views into the parent and binds that parent,
 * so the root is whatever view the caller passed. bind checks the three ids in order. It either
 * returns a binding with all three set or throws naming the first id it could not find, so callers
 * never see a partly filled binding.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

public final class IncidentReportingIncidentDuplicatesPanelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OneTextView incidentDuplicatesPanelDescriptionTextView;

  @NonNull
  public final ImageView incidentDuplicatesPanelIconImageView;

  @NonNull
  public final OneTextView incidentDuplicatesPanelTitleTextView;

  private IncidentReportingIncidentDuplicatesPanelViewBinding(@NonNull View rootView,
      @NonNull OneTextView incidentDuplicatesPanelDescriptionTextView,
      @NonNull ImageView incidentDuplicatesPanelIconImageView,
      @NonNull OneTextView incidentDuplicatesPanelTitleTextView) {
    this.rootView = rootView;
    this.incidentDuplicatesPanelDescriptionTextView = incidentDuplicatesPanelDescriptionTextView;
    this.incidentDuplicatesPanelIconImageView = incidentDuplicatesPanelIconImageView;
    this.incidentDuplicatesPanelTitleTextView = incidentDuplicatesPanelTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingIncidentDuplicatesPanelViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is rejected by name here, since the inflated views are added to parent and parent is
    // what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflater attaches the panel's views to it, so the return
    // value is not needed.
    inflater.inflate(R.layout.incident_reporting_incident_duplicates_panel_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncidentReportingIncidentDuplicatesPanelViewBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    // The order of the checks decides which id is reported: with description and icon present but
    // title absent, id holds incident_duplicates_panel_title_text_view when the block is left.
    missingId: {
      id = R.id.incident_duplicates_panel_description_text_view;
      OneTextView incidentDuplicatesPanelDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (incidentDuplicatesPanelDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.incident_duplicates_panel_icon_image_view;
      ImageView incidentDuplicatesPanelIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (incidentDuplicatesPanelIconImageView == null) {
        break missingId;
      }

      id = R.id.incident_duplicates_panel_title_text_view;
      OneTextView incidentDuplicatesPanelTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (incidentDuplicatesPanelTitleTextView == null) {
        break missingId;
      }

      return new IncidentReportingIncidentDuplicatesPanelViewBinding(rootView,
          incidentDuplicatesPanelDescriptionTextView, incidentDuplicatesPanelIconImageView,
          incidentDuplicatesPanelTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
