/*
 * Gives typed access to one push-history row: a TileView root carrying date, message and title
 * text views. inflate creates the row from item_push_history_message and hands it to bind. bind
 * resolves the three text views in the order date, message, title, and builds the holder only when
 * all are found. If several are missing, the exception names only the first in that order; for
 * example, a row lacking both message and title reports the message id.
 */
package de.galsator.endiosone.oneWidgetPushHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetPushHistory.R;

public final class ItemPushHistoryMessageBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView itemPushHistoryDate;

  @NonNull
  public final OneTextView itemPushHistoryMessage;

  @NonNull
  public final OneTextView itemPushHistoryTitle;

  private ItemPushHistoryMessageBinding(@NonNull TileView rootView,
      @NonNull OneTextView itemPushHistoryDate, @NonNull OneTextView itemPushHistoryMessage,
      @NonNull OneTextView itemPushHistoryTitle) {
    this.rootView = rootView;
    this.itemPushHistoryDate = itemPushHistoryDate;
    this.itemPushHistoryMessage = itemPushHistoryMessage;
    this.itemPushHistoryTitle = itemPushHistoryTitle;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushHistoryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushHistoryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it while still
    // returning the root itself. Attaching, if requested, is done by hand afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_push_history_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushHistoryMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_push_history_date;
      OneTextView itemPushHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPushHistoryDate == null) {
        break missingId;
      }

      id = R.id.item_push_history_message;
      OneTextView itemPushHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemPushHistoryMessage == null) {
        break missingId;
      }

      id = R.id.item_push_history_title;
      OneTextView itemPushHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPushHistoryTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row layout's root is not a TileView; all
      // three text views have already been checked non-null by this point.
      return new ItemPushHistoryMessageBinding((TileView) rootView, itemPushHistoryDate,
          itemPushHistoryMessage, itemPushHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
