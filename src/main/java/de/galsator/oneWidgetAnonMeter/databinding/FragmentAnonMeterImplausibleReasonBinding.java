/*
 * Binds the fragment_anon_meter_implausible_reason layout to typed fields: a root LinearLayout
 * with two OneTextViews, a OneButton and a RecyclerView below it. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each child by id, stops at the first one that
 * is absent, and otherwise hands all four to the private constructor. That way every public field
 * is set exactly once and is never null when a caller reads it.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

public final class FragmentAnonMeterImplausibleReasonBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached only through getRoot, whose return type narrows
   * ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView fragmentAnonMeterImplausibleReasonDescription;

  @NonNull
  public final OneButton fragmentAnonMeterImplausibleReasonNextButton;

  @NonNull
  public final RecyclerView fragmentAnonMeterImplausibleReasonRecyclerView;

  @NonNull
  public final OneTextView fragmentAnonMeterImplausibleReasonTitle;

  private FragmentAnonMeterImplausibleReasonBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView fragmentAnonMeterImplausibleReasonDescription,
      @NonNull OneButton fragmentAnonMeterImplausibleReasonNextButton,
      @NonNull RecyclerView fragmentAnonMeterImplausibleReasonRecyclerView,
      @NonNull OneTextView fragmentAnonMeterImplausibleReasonTitle) {
    this.rootView = rootView;
    this.fragmentAnonMeterImplausibleReasonDescription = fragmentAnonMeterImplausibleReasonDescription;
    this.fragmentAnonMeterImplausibleReasonNextButton = fragmentAnonMeterImplausibleReasonNextButton;
    this.fragmentAnonMeterImplausibleReasonRecyclerView = fragmentAnonMeterImplausibleReasonRecyclerView;
    this.fragmentAnonMeterImplausibleReasonTitle = fragmentAnonMeterImplausibleReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterImplausibleReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached and gets no layout params from a
    // container; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterImplausibleReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params for the root; the
    // addView below does any attaching. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_anon_meter_implausible_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterImplausibleReasonBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds that view's id for the error message.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the missing view. The
    // checks run in field order: if description and title are both absent, the error names
    // description.
    missingId: {
      id = R.id.fragment_anon_meter_implausible_reason_description;
      OneTextView fragmentAnonMeterImplausibleReasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleReasonDescription == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_implausible_reason_next_button;
      OneButton fragmentAnonMeterImplausibleReasonNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleReasonNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_implausible_reason_recycler_view;
      RecyclerView fragmentAnonMeterImplausibleReasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleReasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_implausible_reason_title;
      OneTextView fragmentAnonMeterImplausibleReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleReasonTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new FragmentAnonMeterImplausibleReasonBinding((LinearLayout) rootView,
          fragmentAnonMeterImplausibleReasonDescription, fragmentAnonMeterImplausibleReasonNextButton,
          fragmentAnonMeterImplausibleReasonRecyclerView, fragmentAnonMeterImplausibleReasonTitle);
    }
    // Reached only by a break. The int id is turned into its resource name, in the form
    // package:id/name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
