/*
 * Binds the autocomplete fragment layout, which holds an address input field with its layout
 * wrapper, an error text, a progress container and a RecyclerView. inflate builds the view tree
 * from the layout resource and then calls bind. bind resolves all five children in a fixed order.
 * It throws with the resource name of the first missing child, so a returned holder always has
 * every field set.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportFragmentAutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its OneTextInputLayout wrapper are looked up separately by their own IDs,
   * and both must exist for binding to succeed.
   */
  @NonNull
  public final OneTextInputEditText addressEditText;

  @NonNull
  public final OneTextInputLayout addressLayout;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private OneWidgetPublicTransportFragmentAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextInputEditText addressEditText, @NonNull OneTextInputLayout addressLayout,
      @NonNull OneTextView errorMessageTextView, @NonNull FrameLayout flProgress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressLayout = addressLayout;
    this.errorMessageTextView = errorMessageTextView;
    this.flProgress = flProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentAutocompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentAutocompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout params; the view
    // is added only by the check below.
    View root = inflater.inflate(R.layout.one_widget_public_transport_fragment_autocomplete, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportFragmentAutocompleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // id is updated before every lookup. For example, if addressEditText and addressLayout exist
    // but errorMessageTextView does not, the exception names errorMessageTextView, and flProgress
    // and recyclerView are never looked up.
    missingId: {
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

      // flProgress is typed as FrameLayout, so a view of another type under this ID fails the
      // implicit cast on assignment rather than being reported as missing.
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after every child lookup has succeeded.
      return new OneWidgetPublicTransportFragmentAutocompleteBinding((ConstraintLayout) rootView,
          addressEditText, addressLayout, errorMessageTextView, flProgress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
