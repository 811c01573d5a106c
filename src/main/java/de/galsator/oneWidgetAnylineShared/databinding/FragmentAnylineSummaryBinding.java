/*
 * Gives typed access to the views of the fragment_anyline_summary layout, whose ScrollView root
 * holds two containers, three info rows, two text views and an edit button. inflate builds the
 * view tree and hands it to bind, which finds every required child by ID and either returns a
 * binding with all fields set or throws, so a binding with a missing view is never built. The
 * fields are final and set once in the private constructor, which ties each binding to the tree it
 * was made from.
 */
package de.galsator.oneWidgetAnylineShared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView;
import de.galsator.oneWidgetAnylineShared.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentAnylineSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fragmentAnylineSummaryContactsContainer;

  @NonNull
  public final OneButton fragmentAnylineSummaryEditButton;

  @NonNull
  public final OneItemInfoRowView fragmentAnylineSummaryMeterNumber;

  @NonNull
  public final OneItemInfoRowView fragmentAnylineSummaryMeterValue;

  @NonNull
  public final OneItemInfoRowView fragmentAnylineSummaryRegistrationNumber;

  @NonNull
  public final OneTextView fragmentAnylineSummaryText;

  @NonNull
  public final OneTextView fragmentAnylineSummaryTitle;

  @NonNull
  public final LinearLayout fragmentAnylineSummaryValuesContainer;

  private FragmentAnylineSummaryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fragmentAnylineSummaryContactsContainer,
      @NonNull OneButton fragmentAnylineSummaryEditButton,
      @NonNull OneItemInfoRowView fragmentAnylineSummaryMeterNumber,
      @NonNull OneItemInfoRowView fragmentAnylineSummaryMeterValue,
      @NonNull OneItemInfoRowView fragmentAnylineSummaryRegistrationNumber,
      @NonNull OneTextView fragmentAnylineSummaryText, @NonNull OneTextView fragmentAnylineSummaryTitle,
      @NonNull LinearLayout fragmentAnylineSummaryValuesContainer) {
    this.rootView = rootView;
    this.fragmentAnylineSummaryContactsContainer = fragmentAnylineSummaryContactsContainer;
    this.fragmentAnylineSummaryEditButton = fragmentAnylineSummaryEditButton;
    this.fragmentAnylineSummaryMeterNumber = fragmentAnylineSummaryMeterNumber;
    this.fragmentAnylineSummaryMeterValue = fragmentAnylineSummaryMeterValue;
    this.fragmentAnylineSummaryRegistrationNumber = fragmentAnylineSummaryRegistrationNumber;
    this.fragmentAnylineSummaryText = fragmentAnylineSummaryText;
    this.fragmentAnylineSummaryTitle = fragmentAnylineSummaryTitle;
    this.fragmentAnylineSummaryValuesContainer = fragmentAnylineSummaryValuesContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnylineSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call so the inflater returns the ScrollView itself rather than
    // parent; adding to parent happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_anyline_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call with id still
    // holding the ID that failed. Lookups run in the order written, so if both the edit button and
    // the title are missing, the error names fragment_anyline_summary_edit_button.
    missingId: {
      id = R.id.fragment_anyline_summary_contacts_container;
      LinearLayout fragmentAnylineSummaryContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineSummaryContactsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_summary_edit_button;
      OneButton fragmentAnylineSummaryEditButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineSummaryEditButton == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_summary_meter_number;
      OneItemInfoRowView fragmentAnylineSummaryMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineSummaryMeterNumber == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_summary_meter_value;
      OneItemInfoRowView fragmentAnylineSummaryMeterValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineSummaryMeterValue == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_summary_registration_number;
      OneItemInfoRowView fragmentAnylineSummaryRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineSummaryRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_summary_text;
      OneTextView fragmentAnylineSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineSummaryText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_summary_title;
      OneTextView fragmentAnylineSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineSummaryTitle == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_summary_values_container;
      LinearLayout fragmentAnylineSummaryValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineSummaryValuesContainer == null) {
        break missingId;
      }

      // The cast assumes the root view is a ScrollView; any other root fails here with
      // ClassCastException even though all children were found.
      return new FragmentAnylineSummaryBinding((ScrollView) rootView,
          fragmentAnylineSummaryContactsContainer, fragmentAnylineSummaryEditButton,
          fragmentAnylineSummaryMeterNumber, fragmentAnylineSummaryMeterValue,
          fragmentAnylineSummaryRegistrationNumber, fragmentAnylineSummaryText,
          fragmentAnylineSummaryTitle, fragmentAnylineSummaryValuesContainer);
    }
    // getResourceName turns the integer ID into its resource name, so the message shows a readable
    // package:type/name entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
