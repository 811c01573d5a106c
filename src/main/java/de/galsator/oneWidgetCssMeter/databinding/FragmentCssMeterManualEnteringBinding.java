/*
 * Turns the fragment_css_meter_manual_entering layout into typed references held under a
 * NestedScrollView root. inflate builds the tree and hands it to bind, which looks up eight
 * descendants. These are a latest-readings container with its list and title, plus a
 * manual-entering list, title, description, meter number text and confirm button. Every reference
 * is checked for presence before the private constructor runs, so all public fields are non-null
 * once an instance exists, and none is ever reassigned.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterManualEnteringBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the very view passed to bind, so every field below refers to one of
   * its descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout fragmentCssMeterLatestReadingsLayout;

  @NonNull
  public final RecyclerView fragmentCssMeterLatestReadingsRecyclerView;

  @NonNull
  public final OneTextView fragmentCssMeterLatestReadingsTitle;

  @NonNull
  public final OneButton fragmentCssMeterManualEnteringMeterConfirm;

  @NonNull
  public final OneTextView fragmentCssMeterManualEnteringMeterDescription;

  @NonNull
  public final OneTextView fragmentCssMeterManualEnteringMeterNumber;

  @NonNull
  public final RecyclerView fragmentCssMeterManualEnteringRecyclerView;

  @NonNull
  public final OneTextView fragmentCssMeterManualEnteringTitle;

  /**
   * Called only from bind, with arguments in the same order as the lookups there.
   */
  private FragmentCssMeterManualEnteringBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fragmentCssMeterLatestReadingsLayout,
      @NonNull RecyclerView fragmentCssMeterLatestReadingsRecyclerView,
      @NonNull OneTextView fragmentCssMeterLatestReadingsTitle,
      @NonNull OneButton fragmentCssMeterManualEnteringMeterConfirm,
      @NonNull OneTextView fragmentCssMeterManualEnteringMeterDescription,
      @NonNull OneTextView fragmentCssMeterManualEnteringMeterNumber,
      @NonNull RecyclerView fragmentCssMeterManualEnteringRecyclerView,
      @NonNull OneTextView fragmentCssMeterManualEnteringTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterLatestReadingsLayout = fragmentCssMeterLatestReadingsLayout;
    this.fragmentCssMeterLatestReadingsRecyclerView = fragmentCssMeterLatestReadingsRecyclerView;
    this.fragmentCssMeterLatestReadingsTitle = fragmentCssMeterLatestReadingsTitle;
    this.fragmentCssMeterManualEnteringMeterConfirm = fragmentCssMeterManualEnteringMeterConfirm;
    this.fragmentCssMeterManualEnteringMeterDescription = fragmentCssMeterManualEnteringMeterDescription;
    this.fragmentCssMeterManualEnteringMeterNumber = fragmentCssMeterManualEnteringMeterNumber;
    this.fragmentCssMeterManualEnteringRecyclerView = fragmentCssMeterManualEnteringRecyclerView;
    this.fragmentCssMeterManualEnteringTitle = fragmentCssMeterManualEnteringTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterManualEnteringBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes have no container to resolve against, so
    // the caller must size the view when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterManualEnteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, while a non-null parent
    // still lends its layout params to the root. attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_css_meter_manual_entering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterManualEnteringBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names and stop at the first view not found. The
    // break skips the return and lands on the throw, with id still set to that view's id.
    missingId: {
      id = R.id.fragment_css_meter_latest_readings_layout;
      // findChildViewById searches only the root's descendants, so an id placed on the
      // NestedScrollView itself would not match.
      LinearLayout fragmentCssMeterLatestReadingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterLatestReadingsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_latest_readings_recycler_view;
      RecyclerView fragmentCssMeterLatestReadingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterLatestReadingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_latest_readings_title;
      OneTextView fragmentCssMeterLatestReadingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterLatestReadingsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_manual_entering_meter_confirm;
      OneButton fragmentCssMeterManualEnteringMeterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterManualEnteringMeterConfirm == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_manual_entering_meter_description;
      OneTextView fragmentCssMeterManualEnteringMeterDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterManualEnteringMeterDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_manual_entering_meter_number;
      OneTextView fragmentCssMeterManualEnteringMeterNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterManualEnteringMeterNumber == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_manual_entering_recycler_view;
      RecyclerView fragmentCssMeterManualEnteringRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterManualEnteringRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_manual_entering_title;
      OneTextView fragmentCssMeterManualEnteringTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterManualEnteringTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a NestedScrollView,
      // before any field is set.
      return new FragmentCssMeterManualEnteringBinding((NestedScrollView) rootView,
          fragmentCssMeterLatestReadingsLayout, fragmentCssMeterLatestReadingsRecyclerView,
          fragmentCssMeterLatestReadingsTitle, fragmentCssMeterManualEnteringMeterConfirm,
          fragmentCssMeterManualEnteringMeterDescription, fragmentCssMeterManualEnteringMeterNumber,
          fragmentCssMeterManualEnteringRecyclerView, fragmentCssMeterManualEnteringTitle);
    }
    // Example: if only the confirm button is absent, the first three lookups succeed and id is
    // left at fragment_css_meter_manual_entering_meter_confirm. The message names that resource,
    // and it would still name it even if later views were missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
