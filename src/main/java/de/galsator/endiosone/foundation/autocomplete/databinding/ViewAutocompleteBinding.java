/*
 * Binds the autocomplete row layout to typed fields: a ConstraintLayout root with two OneTextView
 * children under the ids view_autocomplete_city and view_autocomplete_street. inflate builds the
 * tree and hands it to bind. bind finds both children by id and either returns a binding or
 * throws, naming the first missing one.
 */
package de.galsator.endiosone.foundation.autocomplete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.autocomplete.R;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class ViewAutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTextView viewAutocompleteCity;

  @NonNull
  public final OneTextView viewAutocompleteStreet;

  private ViewAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneTextView viewAutocompleteCity, @NonNull OneTextView viewAutocompleteStreet) {
    this.rootView = rootView;
    this.viewAutocompleteCity = viewAutocompleteCity;
    this.viewAutocompleteStreet = viewAutocompleteStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout's root. When
    // attachToParent is true, it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.view_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutocompleteBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The city lookup runs first, so if both children are missing the error names the city id.
    missingId: {
      id = R.id.view_autocomplete_city;
      OneTextView viewAutocompleteCity = (OneTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAutocompleteCity == null) {
        break missingId;
      }

      id = R.id.view_autocomplete_street;
      OneTextView viewAutocompleteStreet = (OneTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAutocompleteStreet == null) {
        break missingId;
      }

      return new ViewAutocompleteBinding((ConstraintLayout) rootView, viewAutocompleteCity,
          viewAutocompleteStreet);
    }
    // Reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
