/*
 * Turns the fragment_css_meter_implausible_reason layout into typed references. inflate builds the
 * view tree and passes it to bind, which finds a description text view, a title text view, a next
 * button and a recycler view by id. bind stores them, together with the LinearLayout root, in
 * final fields. All lookups happen once, in bind, so the fields never change afterwards, and a
 * missing view fails when binding rather than on first use.
 */
package de.galsator.oneWidgetCssMeter.databinding;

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
import de.galsator.oneWidgetCssMeter.R;

public final class FragmentCssMeterImplausibleReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTextView fragmentCssMeterImplausibleReasonDescription;

  @NonNull
  public final OneButton fragmentCssMeterImplausibleReasonNextButton;

  @NonNull
  public final RecyclerView fragmentCssMeterImplausibleReasonRecyclerView;

  @NonNull
  public final OneTextView fragmentCssMeterImplausibleReasonTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentCssMeterImplausibleReasonBinding(@NonNull LinearLayout rootView,
      @NonNull OneTextView fragmentCssMeterImplausibleReasonDescription,
      @NonNull OneButton fragmentCssMeterImplausibleReasonNextButton,
      @NonNull RecyclerView fragmentCssMeterImplausibleReasonRecyclerView,
      @NonNull OneTextView fragmentCssMeterImplausibleReasonTitle) {
    this.rootView = rootView;
    this.fragmentCssMeterImplausibleReasonDescription = fragmentCssMeterImplausibleReasonDescription;
    this.fragmentCssMeterImplausibleReasonNextButton = fragmentCssMeterImplausibleReasonNextButton;
    this.fragmentCssMeterImplausibleReasonRecyclerView = fragmentCssMeterImplausibleReasonRecyclerView;
    this.fragmentCssMeterImplausibleReasonTitle = fragmentCssMeterImplausibleReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCssMeterImplausibleReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCssMeterImplausibleReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root, and addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_css_meter_implausible_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCssMeterImplausibleReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below while id still holds the id
    // being searched for, so only the first missing view is reported.
    missingId: {
      id = R.id.fragment_css_meter_implausible_reason_description;
      OneTextView fragmentCssMeterImplausibleReasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleReasonDescription == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_implausible_reason_next_button;
      OneButton fragmentCssMeterImplausibleReasonNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleReasonNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_implausible_reason_recycler_view;
      RecyclerView fragmentCssMeterImplausibleReasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleReasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_css_meter_implausible_reason_title;
      OneTextView fragmentCssMeterImplausibleReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCssMeterImplausibleReasonTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-id error.
      return new FragmentCssMeterImplausibleReasonBinding((LinearLayout) rootView,
          fragmentCssMeterImplausibleReasonDescription, fragmentCssMeterImplausibleReasonNextButton,
          fragmentCssMeterImplausibleReasonRecyclerView, fragmentCssMeterImplausibleReasonTitle);
    }
    // Example: with the recycler view absent, id is
    // fragment_css_meter_implausible_reason_recycler_view, getResourceName yields its
    // package:type/entry name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
