/*
 * Connects the fragment_anyline_results layout, a RelativeLayout root, to five typed children: a
 * confirm button, description and sub description texts, a meter value edit text of type
 * MeterEditText, and a title. All entry points meet in bind. bind resolves the children one by one
 * and either returns a fully populated binding or throws naming the first id not found. The
 * binding only holds references and adds no behaviour beyond getRoot.
 */
package de.galsator.oneWidgetAnyline.databinding;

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
import de.galsator.oneWidgetAnyline.R;
import de.galsator.oneWidgetAnylineShared.ui.views.MeterEditText;

/**
 * The type Fragment anyline results binding.
 */
public final class FragmentAnylineResultsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Fragment anyline results meter confirm.
   */
  @NonNull
  public final OneButton fragmentAnylineResultsMeterConfirm;

  /**
   * The Fragment anyline results meter description.
   */
  @NonNull
  public final OneTextView fragmentAnylineResultsMeterDescription;

  /**
   * The Fragment anyline results meter sub description.
   */
  @NonNull
  public final OneTextView fragmentAnylineResultsMeterSubDescription;

  /**
   * The Fragment anyline results meter value edit text.
   */
  @NonNull
  public final MeterEditText fragmentAnylineResultsMeterValueEditText;

  /**
   * The Fragment anyline results title.
   */
  @NonNull
  public final OneTextView fragmentAnylineResultsTitle;

  /**
   * Reachable only through bind, which makes sure all five views are non-null before calling it.
   */
  private FragmentAnylineResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull OneButton fragmentAnylineResultsMeterConfirm,
      @NonNull OneTextView fragmentAnylineResultsMeterDescription,
      @NonNull OneTextView fragmentAnylineResultsMeterSubDescription,
      @NonNull MeterEditText fragmentAnylineResultsMeterValueEditText,
      @NonNull OneTextView fragmentAnylineResultsTitle) {
    this.rootView = rootView;
    this.fragmentAnylineResultsMeterConfirm = fragmentAnylineResultsMeterConfirm;
    this.fragmentAnylineResultsMeterDescription = fragmentAnylineResultsMeterDescription;
    this.fragmentAnylineResultsMeterSubDescription = fragmentAnylineResultsMeterSubDescription;
    this.fragmentAnylineResultsMeterValueEditText = fragmentAnylineResultsMeterValueEditText;
    this.fragmentAnylineResultsTitle = fragmentAnylineResultsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment anyline results binding.
   *
   * @param inflater the inflater
   * @return the fragment anyline results binding
   */
  @NonNull
  public static FragmentAnylineResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment anyline results binding.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment anyline results binding
   */
  @NonNull
  public static FragmentAnylineResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so inflate always returns the layout's own
    // root rather than parent. The add happens below, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anyline_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment anyline results binding.
   *
   * @param rootView the root view
   * @return the fragment anyline results binding
   */
  @NonNull
  public static FragmentAnylineResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups go in a fixed order and each sets id first, so a null result breaks out naming just
    // that view. If both the sub description and the title were absent, only
    // fragment_anyline_results_meter_sub_description would appear in the message.
    missingId: {
      id = R.id.fragment_anyline_results_meter_confirm;
      OneButton fragmentAnylineResultsMeterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineResultsMeterConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_results_meter_description;
      OneTextView fragmentAnylineResultsMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineResultsMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_results_meter_sub_description;
      OneTextView fragmentAnylineResultsMeterSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineResultsMeterSubDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_results_meter_value_edit_text;
      // The generic lookup is cast to MeterEditText on assignment, so a view of another type under
      // this id throws ClassCastException instead of reaching the null check.
      MeterEditText fragmentAnylineResultsMeterValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineResultsMeterValueEditText == null) {
        break missingId;
      }

      id = R.id.fragment_anyline_results_title;
      OneTextView fragmentAnylineResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnylineResultsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentAnylineResultsBinding((RelativeLayout) rootView,
          fragmentAnylineResultsMeterConfirm, fragmentAnylineResultsMeterDescription,
          fragmentAnylineResultsMeterSubDescription, fragmentAnylineResultsMeterValueEditText,
          fragmentAnylineResultsTitle);
    }
    // The resolved name, in package:id/entry form, is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
