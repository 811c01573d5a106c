/*
 * Binds the autocomplete activity layout to typed fields: a ConstraintLayout root holding a clear
 * button, a text field, a list and a toolbar. inflate creates the view tree and passes it to bind.
 * bind looks up each child by resource id and either returns a binding holding all four or throws
 * when one is absent. getRoot gives back the root view for use as the screen's content.
 */
package de.galsator.endiosone.foundation.autocomplete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.autocomplete.R;
import de.galsator.endiosone.foundation.views.OneToolbar;

public final class ActivityAutocompleteBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityAutocompleteClearButton;

  @NonNull
  public final EditText activityAutocompleteEditText;

  @NonNull
  public final RecyclerView activityAutocompleteRecyclerView;

  @NonNull
  public final OneToolbar activityAutocompleteToolbar;

  private ActivityAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityAutocompleteClearButton,
      @NonNull EditText activityAutocompleteEditText,
      @NonNull RecyclerView activityAutocompleteRecyclerView,
      @NonNull OneToolbar activityAutocompleteToolbar) {
    this.rootView = rootView;
    this.activityAutocompleteClearButton = activityAutocompleteClearButton;
    this.activityAutocompleteEditText = activityAutocompleteEditText;
    this.activityAutocompleteRecyclerView = activityAutocompleteRecyclerView;
    this.activityAutocompleteToolbar = activityAutocompleteToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching and uses the parent only to build layout
    // params. Attaching is done by addView below, so bind gets the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutocompleteBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in declaration order and the first null leaves this block, so when several
    // children are missing only the earliest one is reported.
    missingId: {
      id = R.id.activity_autocomplete_clear_button;
      ImageView activityAutocompleteClearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityAutocompleteClearButton == null) {
        break missingId;
      }

      id = R.id.activity_autocomplete_edit_text;
      EditText activityAutocompleteEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (activityAutocompleteEditText == null) {
        break missingId;
      }

      id = R.id.activity_autocomplete_recycler_view;
      RecyclerView activityAutocompleteRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (activityAutocompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_autocomplete_toolbar;
      OneToolbar activityAutocompleteToolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, id);
      if (activityAutocompleteToolbar == null) {
        break missingId;
      }

      return new ActivityAutocompleteBinding((ConstraintLayout) rootView,
          activityAutocompleteClearButton, activityAutocompleteEditText,
          activityAutocompleteRecyclerView, activityAutocompleteToolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
