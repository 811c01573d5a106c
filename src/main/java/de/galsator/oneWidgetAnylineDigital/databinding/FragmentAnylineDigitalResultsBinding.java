/*
 * Gives typed access to the views of the screen that shows a meter value for confirmation. The
 * inflate overloads inflate the layout and hand its root to bind. bind finds the five child views
 * in a fixed order and throws on the first one it cannot find, so a returned instance never has an
 * empty field. The references are final and are never reassigned.
 */
package de.galsator.oneWidgetAnylineDigital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnylineDigital.R;
import de.galsator.oneWidgetAnylineShared.ui.views.MeterEditText;

/**
 * Instances come only from bind through the private constructor, so callers may use every field
 * without null checks.
 */
public final class FragmentAnylineDigitalResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OneButton fragmentAnylineDigitalResultsMeterConfirm;

  @NonNull
  public final OneTextView fragmentAnylineDigitalResultsMeterDescription;

  @NonNull
  public final OneTextView fragmentAnylineDigitalResultsMeterSubDescription;

  /**
   * The type comes from the shared module's MeterEditText, so the layout must declare exactly that
   * class under this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MeterEditText fragmentAnylineDigitalResultsMeterValueEditText;

  @NonNull
  public final OneTextView fragmentAnylineDigitalResultsTitle;

  private FragmentAnylineDigitalResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull OneButton fragmentAnylineDigitalResultsMeterConfirm,
      @NonNull OneTextView fragmentAnylineDigitalResultsMeterDescription,
      @NonNull OneTextView fragmentAnylineDigitalResultsMeterSubDescription,
      @NonNull MeterEditText fragmentAnylineDigitalResultsMeterValueEditText,
      @NonNull OneTextView fragmentAnylineDigitalResultsTitle) {
    this.rootView = rootView;
    this.fragmentAnylineDigitalResultsMeterConfirm = fragmentAnylineDigitalResultsMeterConfirm;
    this.fragmentAnylineDigitalResultsMeterDescription = fragmentAnylineDigitalResultsMeterDescription;
    this.fragmentAnylineDigitalResultsMeterSubDescription = fragmentAnylineDigitalResultsMeterSubDescription;
    this.fragmentAnylineDigitalResultsMeterValueEditText = fragmentAnylineDigitalResultsMeterValueEditText;
    this.fragmentAnylineDigitalResultsTitle = fragmentAnylineDigitalResultsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attaching off; the caller places the returned root itself.
   */
  @NonNull
  public static FragmentAnylineDigitalResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnylineDigitalResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because with true the inflater returns parent
    // and bind would search parent instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_anyline_digital_results, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnylineDigitalResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which view is reported: if the sub-description is missing, id keeps its
    // id at the break, the confirm button and description were already found, and the value edit
    // text and title are skipped.
    missingId: {
      id = R.id.fragment_anyline_digital_results_meter_confirm;
      OneButton fragmentAnylineDigitalResultsMeterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalResultsMeterConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_results_meter_description;
      OneTextView fragmentAnylineDigitalResultsMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalResultsMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_results_meter_sub_description;
      OneTextView fragmentAnylineDigitalResultsMeterSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalResultsMeterSubDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_results_meter_value_edit_text;
      MeterEditText fragmentAnylineDigitalResultsMeterValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalResultsMeterValueEditText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_digital_results_title;
      OneTextView fragmentAnylineDigitalResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineDigitalResultsTitle == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the view handed to bind is not a
      // RelativeLayout.
      return new FragmentAnylineDigitalResultsBinding((RelativeLayout) rootView,
          fragmentAnylineDigitalResultsMeterConfirm, fragmentAnylineDigitalResultsMeterDescription,
          fragmentAnylineDigitalResultsMeterSubDescription,
          fragmentAnylineDigitalResultsMeterValueEditText, fragmentAnylineDigitalResultsTitle);
    }
    // getResourceName yields the package:type/entry name of the id left by the break, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
