/*
 * Binds the departure monitor search fragment layout, exposing the address input field and its
 * layout, an error text, a progress bar and a list, beside the ConstraintLayout root. inflate
 * turns the layout into views and passes the root to bind; bind can also be called alone on a view
 * inflated elsewhere. bind looks up all five children in a fixed order and throws on the first
 * that is missing, so a returned binding never holds null.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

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

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class FragmentDepartureMonitorSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextInputEditText addressEditText;

  @NonNull
  public final OneTextInputLayout addressLayout;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDepartureMonitorSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextInputEditText addressEditText, @NonNull OneTextInputLayout addressLayout,
      @NonNull OneTextView errorMessageTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressLayout = addressLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartureMonitorSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartureMonitorSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_departure_monitor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartureMonitorSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if addressEditText exists but addressLayout and
      // recyclerView are both missing, the break at addressLayout wins and recyclerView is never
      // checked.
      id = R.id.addressEditText;
      OneTextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      OneTextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentDepartureMonitorSearchBinding((ConstraintLayout) rootView, addressEditText,
          addressLayout, errorMessageTextView, progressBar, recyclerView);
    }
    // id holds the last id assigned before the break, giving a message such as one ending in
    // package:id/addressLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
