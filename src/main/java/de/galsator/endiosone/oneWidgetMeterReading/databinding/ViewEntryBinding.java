/*
 * Binds the view_entry layout, whose root is a TileView holding one OneTextView; inflate creates
 * the tree from the layout and bind checks for the text child before wrapping both in an instance.
 */
package de.galsator.endiosone.oneWidgetMeterReading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetMeterReading.R;

public final class ViewEntryBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView viewEntryText;

  private ViewEntryBinding(@NonNull TileView rootView, @NonNull OneTextView viewEntryText) {
    this.rootView = rootView;
    this.viewEntryText = viewEntryText;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; with attachToParent true, addView runs on it, so it
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If view_entry_text is absent, the break leaves id set to it, so the exception message
      // names exactly this view.
      id = R.id.view_entry_text;
      OneTextView viewEntryText = ViewBindings.findChildViewById(rootView, id);
      if (viewEntryText == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a TileView; any other type throws
      // ClassCastException here.
      return new ViewEntryBinding((TileView) rootView, viewEntryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
