/*
 * Holds typed references to the views of the one_bottom_dialog layout, so callers need no repeated
 * id lookups. Both inflate overloads load the layout, optionally attach it and hand the root to
 * bind. bind finds each required child by id and builds the binding only if every one is present.
 * A missing child stops it with a NullPointerException that names its resource, so an instance
 * never holds a null view. The root LinearLayout is reachable twice, through getRoot and through
 * the oneBottomDialogRoot field.
 */
package de.galsator.endiosone.foundation.views.pickers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.pickers.R;

public final class OneBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout oneBottomDialogButtonLayout;

  @NonNull
  public final OneTextView oneBottomDialogDescription;

  @NonNull
  public final View oneBottomDialogHandle;

  @NonNull
  public final ImageButton oneBottomDialogInfoButton;

  @NonNull
  public final FrameLayout oneBottomDialogPlaceholder;

  @NonNull
  public final ScrollView oneBottomDialogPlaceholderScrollview;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking it up by id.
   */
  @NonNull
  public final LinearLayout oneBottomDialogRoot;

  @NonNull
  public final OneTextView oneBottomDialogTitle;

  private OneBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oneBottomDialogButtonLayout,
      @NonNull OneTextView oneBottomDialogDescription, @NonNull View oneBottomDialogHandle,
      @NonNull ImageButton oneBottomDialogInfoButton,
      @NonNull FrameLayout oneBottomDialogPlaceholder,
      @NonNull ScrollView oneBottomDialogPlaceholderScrollview,
      @NonNull LinearLayout oneBottomDialogRoot, @NonNull OneTextView oneBottomDialogTitle) {
    this.rootView = rootView;
    this.oneBottomDialogButtonLayout = oneBottomDialogButtonLayout;
    this.oneBottomDialogDescription = oneBottomDialogDescription;
    this.oneBottomDialogHandle = oneBottomDialogHandle;
    this.oneBottomDialogInfoButton = oneBottomDialogInfoButton;
    this.oneBottomDialogPlaceholder = oneBottomDialogPlaceholder;
    this.oneBottomDialogPlaceholderScrollview = oneBottomDialogPlaceholderScrollview;
    this.oneBottomDialogRoot = oneBottomDialogRoot;
    this.oneBottomDialogTitle = oneBottomDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a hierarchy that is not attached to anything; the caller must add getRoot() to a
   * parent itself.
   */
  @NonNull
  public static OneBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from that parent.
    // The add is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.one_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Any failed lookup breaks out of this block and skips the return, leaving id set to the
    // failing id. The checks run in this fixed order, so if both the handle and the title are
    // missing, the error names the handle.
    missingId: {
      id = R.id.one_bottom_dialog_button_layout;
      LinearLayout oneBottomDialogButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomDialogButtonLayout == null) {
        break missingId;
      }

      id = R.id.one_bottom_dialog_description;
      OneTextView oneBottomDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomDialogDescription == null) {
        break missingId;
      }

      id = R.id.one_bottom_dialog_handle;
      View oneBottomDialogHandle = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomDialogHandle == null) {
        break missingId;
      }

      id = R.id.one_bottom_dialog_info_button;
      ImageButton oneBottomDialogInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomDialogInfoButton == null) {
        break missingId;
      }

      id = R.id.one_bottom_dialog_placeholder;
      FrameLayout oneBottomDialogPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomDialogPlaceholder == null) {
        break missingId;
      }

      id = R.id.one_bottom_dialog_placeholder_scrollview;
      ScrollView oneBottomDialogPlaceholderScrollview = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomDialogPlaceholderScrollview == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, so it gets no null check. A root that is not a
      // LinearLayout fails here with a ClassCastException instead of the missing-view error.
      LinearLayout oneBottomDialogRoot = (LinearLayout) rootView;

      id = R.id.one_bottom_dialog_title;
      OneTextView oneBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneBottomDialogTitle == null) {
        break missingId;
      }

      return new OneBottomDialogBinding((LinearLayout) rootView, oneBottomDialogButtonLayout,
          oneBottomDialogDescription, oneBottomDialogHandle, oneBottomDialogInfoButton,
          oneBottomDialogPlaceholder, oneBottomDialogPlaceholderScrollview, oneBottomDialogRoot,
          oneBottomDialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
