/*
 * Wraps one inflated switch row (a round icon, title, description and a OneSwitch inside a
 * ConstraintLayout) in an object whose public fields give typed, non-null access to each child.
 * Both inflate methods end in bind, and callers may also call bind directly on a view they already
 * have. bind resolves every child once, up front, so a layout missing a required child fails at
 * bind time with a NullPointerException instead of leaving a field null.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneSwitch;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.RoundImageView;
import de.galsator.endiosone.oneWidgetIncidentReporting.R;

/** A view binding specification for incident_reporting_form_switch_item.xml. */
public final class IncidentReportingFormSwitchItemBinding implements ViewBinding {
  /**
   * Also handed out as formSwitchItemLayout, because bind passes the one root to both constructor
   * slots, so both fields point to the same ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final OneTextView formSwitchItemDescriptionTextView;

  @NonNull public final RoundImageView formSwitchItemIconImageView;

  /** The main container of the form switch item. */
  @NonNull public final ConstraintLayout formSwitchItemLayout;

  @NonNull public final OneSwitch formSwitchItemSwitchView;

  @NonNull public final OneTextView formSwitchItemTitleTextView;

  private IncidentReportingFormSwitchItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull OneTextView formSwitchItemDescriptionTextView,
      @NonNull RoundImageView formSwitchItemIconImageView,
      @NonNull ConstraintLayout formSwitchItemLayout,
      @NonNull OneSwitch formSwitchItemSwitchView,
      @NonNull OneTextView formSwitchItemTitleTextView) {
    this.rootView = rootView;
    this.formSwitchItemDescriptionTextView = formSwitchItemDescriptionTextView;
    this.formSwitchItemIconImageView = formSwitchItemIconImageView;
    this.formSwitchItemLayout = formSwitchItemLayout;
    this.formSwitchItemSwitchView = formSwitchItemSwitchView;
    this.formSwitchItemTitleTextView = formSwitchItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentReportingFormSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached, and its layout attributes have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentReportingFormSwitchItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies LayoutParams, and attaching is
    // done separately below. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.incident_reporting_form_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentReportingFormSwitchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.form_switch_item_description_text_view;
      OneTextView formSwitchItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (formSwitchItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.form_switch_item_icon_image_view;
      RoundImageView formSwitchItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (formSwitchItemIconImageView == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup is needed; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout formSwitchItemLayout = (ConstraintLayout) rootView;

      id = R.id.form_switch_item_switch_view;
      OneSwitch formSwitchItemSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (formSwitchItemSwitchView == null) {
        break missingId;
      }

      id = R.id.form_switch_item_title_text_view;
      OneTextView formSwitchItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formSwitchItemTitleTextView == null) {
        break missingId;
      }

      // Reached only when all four child lookups returned non-null.
      return new IncidentReportingFormSwitchItemBinding((ConstraintLayout) rootView,
          formSwitchItemDescriptionTextView, formSwitchItemIconImageView, formSwitchItemLayout,
          formSwitchItemSwitchView, formSwitchItemTitleTextView);
    }
    // id still holds the last ID tried, so the message names the missing child: if only the title
    // view is absent, the text ends with the package:id/form_switch_item_title_text_view name
    // Android returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
