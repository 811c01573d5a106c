/*
 * Binds the fragment_anon_meter_implausible layout, a ConstraintLayout root holding two
 * ComposeView pickers, a button, a progress bar, a recycler view and two text views, and exposes
 * all seven as final fields. Both inflate overloads inflate the layout and delegate to bind, which
 * can also be called on an existing root. bind resolves the seven children in a fixed order,
 * pickers first and title last, and builds the binding only when none is missing.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneButton;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.oneWidgetAnonMeter.R;

/**
 * Inflated view for {@link de.galsator.oneWidgetAnonMeter.R.layout#fragment_anon_meter_implausible}
 */
public final class FragmentAnonMeterImplausibleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Select a date.
   */
  @NonNull
  public final ComposeView fragmentAnonImplausibleMeterDatePicker;

  /**
   * Select a Reason.
   */
  @NonNull
  public final ComposeView fragmentAnonImplausibleMeterReasonPicker;

  @NonNull
  public final OneButton fragmentAnonMeterImplausibleButton;

  @NonNull
  public final ProgressBar fragmentAnonMeterImplausibleProgressBar;

  @NonNull
  public final RecyclerView fragmentAnonMeterImplausibleRecyclerView;

  @NonNull
  public final OneTextView fragmentAnonMeterImplausibleText;

  /**
   * Title / Heading of the View.
   */
  @NonNull
  public final OneTextView fragmentAnonMeterImplausibleTitle;

  /**
   * Private; only bind calls it, after proving all seven views non-null. Because the fields are
   * final, that guarantee lasts for the life of the binding.
   */
  private FragmentAnonMeterImplausibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView fragmentAnonImplausibleMeterDatePicker,
      @NonNull ComposeView fragmentAnonImplausibleMeterReasonPicker,
      @NonNull OneButton fragmentAnonMeterImplausibleButton,
      @NonNull ProgressBar fragmentAnonMeterImplausibleProgressBar,
      @NonNull RecyclerView fragmentAnonMeterImplausibleRecyclerView,
      @NonNull OneTextView fragmentAnonMeterImplausibleText,
      @NonNull OneTextView fragmentAnonMeterImplausibleTitle) {
    this.rootView = rootView;
    this.fragmentAnonImplausibleMeterDatePicker = fragmentAnonImplausibleMeterDatePicker;
    this.fragmentAnonImplausibleMeterReasonPicker = fragmentAnonImplausibleMeterReasonPicker;
    this.fragmentAnonMeterImplausibleButton = fragmentAnonMeterImplausibleButton;
    this.fragmentAnonMeterImplausibleProgressBar = fragmentAnonMeterImplausibleProgressBar;
    this.fragmentAnonMeterImplausibleRecyclerView = fragmentAnonMeterImplausibleRecyclerView;
    this.fragmentAnonMeterImplausibleText = fragmentAnonMeterImplausibleText;
    this.fragmentAnonMeterImplausibleTitle = fragmentAnonMeterImplausibleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnonMeterImplausibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnonMeterImplausibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. The root is added to the parent by addView below
    // only when requested, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_anon_meter_implausible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnonMeterImplausibleBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step first sets id to the view it is about to look up, so a break leaves id on the
    // missing one. Example: if the reason picker is absent, the block exits at the second step
    // with id set to fragment_anon_implausible_meter_reason_picker. The button, progress bar,
    // recycler view and text views are then never searched.
    missingId: {
      id = R.id.fragment_anon_implausible_meter_date_picker;
      ComposeView fragmentAnonImplausibleMeterDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonImplausibleMeterDatePicker == null) {
        break missingId;
      }

      id = R.id.fragment_anon_implausible_meter_reason_picker;
      ComposeView fragmentAnonImplausibleMeterReasonPicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonImplausibleMeterReasonPicker == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_implausible_button;
      OneButton fragmentAnonMeterImplausibleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleButton == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_implausible_progress_bar;
      ProgressBar fragmentAnonMeterImplausibleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_implausible_recycler_view;
      RecyclerView fragmentAnonMeterImplausibleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_implausible_text;
      OneTextView fragmentAnonMeterImplausibleText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleText == null) {
        break missingId;
      }

      id = R.id.fragment_anon_meter_implausible_title;
      OneTextView fragmentAnonMeterImplausibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnonMeterImplausibleTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new FragmentAnonMeterImplausibleBinding((ConstraintLayout) rootView,
          fragmentAnonImplausibleMeterDatePicker, fragmentAnonImplausibleMeterReasonPicker,
          fragmentAnonMeterImplausibleButton, fragmentAnonMeterImplausibleProgressBar,
          fragmentAnonMeterImplausibleRecyclerView, fragmentAnonMeterImplausibleText,
          fragmentAnonMeterImplausibleTitle);
    }
    // Only the first missing id is reported. Once that view is present, the next bind call may
    // report another missing view further down the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
