/*
 * Binds the autocomplete list item, whose layout is a single OneTextView. That view is both the
 * root and the address text, so bind needs no child lookup and both fields refer to the same
 * object.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPublicTransport.R;

public final class OneWidgetPublicTransportAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final OneTextView rootView;

  @NonNull
  public final OneTextView addressTextView;

  private OneWidgetPublicTransportAutocompleteItemBinding(@NonNull OneTextView rootView,
      @NonNull OneTextView addressTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
  }

  @Override
  @NonNull
  public OneTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPublicTransportAutocompleteItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPublicTransportAutocompleteItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added further down, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.one_widget_public_transport_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPublicTransportAutocompleteItemBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming the argument, before either
    // cast below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the address view; a root of any other type fails this cast with
    // ClassCastException.
    OneTextView addressTextView = (OneTextView) rootView;

    return new OneWidgetPublicTransportAutocompleteItemBinding((OneTextView) rootView,
        addressTextView);
  }
}
