/*
 * Holds typed references to the views of the saved-search item layout, so callers need not look
 * them up by id. Either call inflate, which builds the view tree and hands its root to bind, or
 * call bind on a tree that already exists. bind finds each required child by id and throws if any
 * is absent, so a returned instance always has all three views set and a ConstraintLayout root.
 */
package de.galsator.endiosone.oneWidgetPlaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneCheckBox;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPlaces.R;

public final class OneWidgetPlacesSaveSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneCheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final OneTextView searchText;

  private OneWidgetPlacesSaveSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneCheckBox checkBox, @NonNull ConstraintLayout container,
      @NonNull OneTextView searchText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPlacesSaveSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the layout_ attributes on the layout's root element,
    // and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPlacesSaveSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so that inflate returns the layout's own root
    // and not the parent; the parent still resolves layout params, and the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.one_widget_places_save_search_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPlacesSaveSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both checkBox and container are absent, only checkBox's id
    // reaches the message.
    missingId: {
      id = R.id.checkBox;
      OneCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.searchText;
      OneTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new OneWidgetPlacesSaveSearchItemBinding((ConstraintLayout) rootView, checkBox,
          container, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
