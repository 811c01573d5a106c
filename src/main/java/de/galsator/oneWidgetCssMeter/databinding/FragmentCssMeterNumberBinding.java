/*
 * Turns the fragment_css_meter_number layout into a NestedScrollView-rooted object holding seven
 * checked references. These are a ComposeView, title, description and text views, a recycler view,
 * and manual and scan buttons. inflate builds the tree and passes it to bind, which finds each
 * view by id once. An instance exists only when all seven were found, so callers can use every
 * field without null checks.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Held as a plain ComposeView; the binding only finds it, and any content shown in it comes from
   * whatever a caller sets on it later.
   */
  @NonNull
  public final ComposeView fragmentCssMeterNumberContextSwitch;

  @NonNull
  public final OneTextView fragmentCssMeterNumberDescription;

  @NonNull
  public final OneButton fragmentCssMeterNumberManual;

  @NonNull
  public final RecyclerView fragmentCssMeterNumberRecyclerView;

  @NonNull
  public final OneButton fragmentCssMeterNumberScan;

  @NonNull
  public final OneTextView fragmentCssMeterNumberText;

  @NonNull
  public final OneTextView fragmentCssMeterNumberTitle;

  /**
   * Private; bind is its only caller and passes the views in declaration order.
   */
  private FragmentCssMeterNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView fragmentCssMeterNumberContextSwitch,
      @NonNull OneTextView fragmentCssMeterNumberDescription,
      @NonNull OneButton fragmentCssMeterNumberManual,
      @NonNull RecyclerView fragmentCssMeterNumberRecyclerView,
      @NonNull OneButton fragmentCssMeterNumberScan, @NonNull OneTextView fragmentCssMeterNumberText,
      @NonNull OneTextView fragmentCssMeterNumberTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterNumberContextSwitch = fragmentCssMeterNumberContextSwitch;
    this.fragmentCssMeterNumberDescription = fragmentCssMeterNumberDescription;
    this.fragmentCssMeterNumberManual = fragmentCssMeterNumberManual;
    this.fragmentCssMeterNumberRecyclerView = fragmentCssMeterNumberRecyclerView;
    this.fragmentCssMeterNumberScan = fragmentCssMeterNumberScan;
    this.fragmentCssMeterNumberText = fragmentCssMeterNumberText;
    this.fragmentCssMeterNumberTitle = fragmentCssMeterNumberTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no container to resolve against
    // and attachment is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment happens in addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_css_meter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block to the throw, skipping the constructor
    // call, with id naming the view that was searched for. Lookups follow the alphabetical order
    // of the id names, context switch first and title last.
    missingId: {
      id = R.id.fragment_css_meter_number_context_switch;
      ComposeView fragmentCssMeterNumberContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterNumberContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_number_description;
      OneTextView fragmentCssMeterNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterNumberDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_number_manual;
      OneButton fragmentCssMeterNumberManual = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterNumberManual == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_number_recycler_view;
      RecyclerView fragmentCssMeterNumberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterNumberRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_number_scan;
      OneButton fragmentCssMeterNumberScan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterNumberScan == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_number_text;
      OneTextView fragmentCssMeterNumberText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterNumberText == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_number_title;
      OneTextView fragmentCssMeterNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterNumberTitle == null) {
        break missingId;
      }

      // A top element other than NestedScrollView makes this cast throw ClassCastException.
      return new FragmentCssMeterNumberBinding((NestedScrollView) rootView,
          fragmentCssMeterNumberContextSwitch, fragmentCssMeterNumberDescription,
          fragmentCssMeterNumberManual, fragmentCssMeterNumberRecyclerView, fragmentCssMeterNumberScan,
          fragmentCssMeterNumberText, fragmentCssMeterNumberTitle);
    }
    // Example: a layout lacking only the scan button passes the first four lookups and leaves id
    // at fragment_css_meter_number_scan. It then throws a NullPointerException whose message ends
    // in that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
