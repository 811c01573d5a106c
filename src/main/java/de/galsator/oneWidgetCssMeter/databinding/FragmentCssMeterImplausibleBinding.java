/*
 * Binds the fragment_css_meter_implausible layout: a ConstraintLayout root with a button, a
 * progress bar, a recycler view and two text views. inflate builds the tree detached, attaches it
 * to parent if asked, and delegates to bind. bind resolves the five children in a fixed order and
 * keeps the current ID in id, so the first missing view can be named in the NullPointerException.
 * Only when all five are found does it call the private constructor, which stores each view in a
 * public final field for the binding's lifetime.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterImplausibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneButton fragmentCssMeterImplausibleButton;

  @NonNull
  public final ProgressBar fragmentCssMeterImplausibleProgressBar;

  @NonNull
  public final RecyclerView fragmentCssMeterImplausibleRecyclerView;

  @NonNull
  public final OneTextView fragmentCssMeterImplausibleText;

  @NonNull
  public final OneTextView fragmentCssMeterImplausibleTitle;

  private FragmentCssMeterImplausibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneButton fragmentCssMeterImplausibleButton,
      @NonNull ProgressBar fragmentCssMeterImplausibleProgressBar,
      @NonNull RecyclerView fragmentCssMeterImplausibleRecyclerView,
      @NonNull OneTextView fragmentCssMeterImplausibleText,
      @NonNull OneTextView fragmentCssMeterImplausibleTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterImplausibleButton = fragmentCssMeterImplausibleButton;
    this.fragmentCssMeterImplausibleProgressBar = fragmentCssMeterImplausibleProgressBar;
    this.fragmentCssMeterImplausibleRecyclerView = fragmentCssMeterImplausibleRecyclerView;
    this.fragmentCssMeterImplausibleText = fragmentCssMeterImplausibleText;
    this.fragmentCssMeterImplausibleTitle = fragmentCssMeterImplausibleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterImplausibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterImplausibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false guarantees that the returned View is the layout's own root,
    // which is what bind expects. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_css_meter_implausible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterImplausibleBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    // Every branch either breaks to the throw after the block or, once all views are found,
    // returns. The code after the block therefore runs only when a lookup misses.
    missingId: {
      id = R.id.fragment_css_meter_implausible_button;
      OneButton fragmentCssMeterImplausibleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleButton == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_implausible_progress_bar;
      // If the button was found but this lookup fails, id now holds the progress bar's ID, so the
      // error names the progress bar rather than the button.
      ProgressBar fragmentCssMeterImplausibleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_implausible_recycler_view;
      RecyclerView fragmentCssMeterImplausibleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_implausible_text;
      OneTextView fragmentCssMeterImplausibleText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleText == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_implausible_title;
      OneTextView fragmentCssMeterImplausibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A different root type throws ClassCastException
      // even though all lookups have already succeeded.
      return new FragmentCssMeterImplausibleBinding((ConstraintLayout) rootView,
          fragmentCssMeterImplausibleButton, fragmentCssMeterImplausibleProgressBar,
          fragmentCssMeterImplausibleRecyclerView, fragmentCssMeterImplausibleText,
          fragmentCssMeterImplausibleTitle);
    }
    // The message is the fixed prefix followed by the full resource name. For example, a missing
    // title yields its package-qualified id/fragment_css_meter_implausible_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
