/*
 * Binds the search list row layout, a LinearLayout holding a delete icon and a text, to typed
 * fields. inflate creates the row from its layout and delegates to bind, which can also wrap an
 * existing row. bind fails fast with the resource name of the first missing view. The container
 * field is not found by id like the others but is the root view itself.
 */
package de.galsator.endiosone.oneWidgetPlaces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetPlaces.R;

public final class OneWidgetPlacesSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView and getRoot, because bind passes the root for both
   * arguments.
   */
  @NonNull
  public final LinearLayout oneWidgetPlacesSearchListContainer;

  @NonNull
  public final AppCompatImageView oneWidgetPlacesSearchListDelete;

  @NonNull
  public final OneTextView oneWidgetPlacesSearchListText;

  private OneWidgetPlacesSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oneWidgetPlacesSearchListContainer,
      @NonNull AppCompatImageView oneWidgetPlacesSearchListDelete,
      @NonNull OneTextView oneWidgetPlacesSearchListText) {
    this.rootView = rootView;
    this.oneWidgetPlacesSearchListContainer = oneWidgetPlacesSearchListContainer;
    this.oneWidgetPlacesSearchListDelete = oneWidgetPlacesSearchListDelete;
    this.oneWidgetPlacesSearchListText = oneWidgetPlacesSearchListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetPlacesSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the layout_ attributes on the row's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetPlacesSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the row root is returned; when attachToParent is true it is added
    // below, and a null parent then throws.
    View root = inflater.inflate(R.layout.one_widget_places_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetPlacesSearchListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, so it can never be missing and never
      // sets id. A root that is not a LinearLayout throws ClassCastException here, before any id
      // is checked, and that exception escapes instead of the missing-view one.
      LinearLayout oneWidgetPlacesSearchListContainer = (LinearLayout) rootView;

      id = R.id.one_widget_places_search_list_delete;
      AppCompatImageView oneWidgetPlacesSearchListDelete = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetPlacesSearchListDelete == null) {
        break missingId;
      }

      id = R.id.one_widget_places_search_list_text;
      OneTextView oneWidgetPlacesSearchListText = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetPlacesSearchListText == null) {
        break missingId;
      }

      return new OneWidgetPlacesSearchListItemBinding((LinearLayout) rootView,
          oneWidgetPlacesSearchListContainer, oneWidgetPlacesSearchListDelete,
          oneWidgetPlacesSearchListText);
    }
    // The labelled block is left only by a break, so id here is always the delete id or the text
    // id; for example, a row without the text view reports
    // R.id.one_widget_places_search_list_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
