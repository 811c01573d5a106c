/*
 * Gives typed references to the views of the reading reason layout: a ComposeView, a description
 * and a title text, a next button and a RecyclerView, all under a LinearLayout root. inflate
 * builds the tree from fragment_css_meter_reading_reason and passes its root to bind. bind
 * resolves the five children in order and either returns a complete binding or throws for the
 * first one absent.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterReadingReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView, so this slot holds Compose content inside the View-based layout; the binding
   * only references it.
   */
  @NonNull
  public final ComposeView fragmentCssMeterReadingReasonContextSwitch;

  @NonNull
  public final OneTextView fragmentCssMeterReadingReasonDescription;

  @NonNull
  public final OneButton fragmentCssMeterReadingReasonNextButton;

  @NonNull
  public final RecyclerView fragmentCssMeterReadingReasonRecyclerView;

  @NonNull
  public final OneTextView fragmentCssMeterReadingReasonTitle;

  private FragmentCssMeterReadingReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView fragmentCssMeterReadingReasonContextSwitch,
      @NonNull OneTextView fragmentCssMeterReadingReasonDescription,
      @NonNull OneButton fragmentCssMeterReadingReasonNextButton,
      @NonNull RecyclerView fragmentCssMeterReadingReasonRecyclerView,
      @NonNull OneTextView fragmentCssMeterReadingReasonTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterReadingReasonContextSwitch = fragmentCssMeterReadingReasonContextSwitch;
    this.fragmentCssMeterReadingReasonDescription = fragmentCssMeterReadingReasonDescription;
    this.fragmentCssMeterReadingReasonNextButton = fragmentCssMeterReadingReasonNextButton;
    this.fragmentCssMeterReadingReasonRecyclerView = fragmentCssMeterReadingReasonRecyclerView;
    this.fragmentCssMeterReadingReasonTitle = fragmentCssMeterReadingReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false; the result is
   * detached, and its root lacks parent-derived layout params.
   */
  @NonNull
  public static FragmentCssMeterReadingReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterReadingReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the returned value is always the inflated root,
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_css_meter_reading_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast, and each child must carry its id somewhere
   * under rootView and have the declared type.
   */
  @NonNull
  public static FragmentCssMeterReadingReasonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The first null lookup jumps past the return to the error path; later ids are then not
    // checked at all, so only one missing view is ever reported.
    missingId: {
      id = R.id.fragment_css_meter_reading_reason_context_switch;
      ComposeView fragmentCssMeterReadingReasonContextSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingReasonContextSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_reason_description;
      OneTextView fragmentCssMeterReadingReasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingReasonDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_reason_next_button;
      OneButton fragmentCssMeterReadingReasonNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingReasonNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_reason_recycler_view;
      RecyclerView fragmentCssMeterReadingReasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingReasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_reading_reason_title;
      OneTextView fragmentCssMeterReadingReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterReadingReasonTitle == null) {
        break missingId;
      }

      return new FragmentCssMeterReadingReasonBinding((LinearLayout) rootView,
          fragmentCssMeterReadingReasonContextSwitch, fragmentCssMeterReadingReasonDescription,
          fragmentCssMeterReadingReasonNextButton, fragmentCssMeterReadingReasonRecyclerView,
          fragmentCssMeterReadingReasonTitle);
    }
    // id is the failed lookup, for example fragment_css_meter_reading_reason_next_button when only
    // the ComposeView and description were found; getResourceName expands it to its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
