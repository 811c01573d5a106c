/*
 * Binds the item_departure_stop_details_expand layout: a LinearLayout holding top and bottom arrow
 * AppCompatImageViews, a OneTextView and a Space. Both inflate overloads end in bind. bind
 * resolves the four children in declaration order and either returns a binding holding all of them
 * or throws, naming the first absent id. Every child is required, the Space included, so removing
 * even that view from the layout makes bind fail at runtime.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetDepartureMonitor.R;

public final class ItemDepartureStopDetailsExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemDepartureStopDetailsExpandBottomArrow;

  @NonNull
  public final OneTextView itemDepartureStopDetailsExpandText;

  @NonNull
  public final AppCompatImageView itemDepartureStopDetailsExpandTopArrow;

  /**
   * Typed as Space, although ItemDepartureStopDetailsBinding binds the same id to a OneTextView;
   * code that reaches it through this class gets a view with no text to set.
   */
  @NonNull
  public final Space itemDepartureStopDetailsTime;

  private ItemDepartureStopDetailsExpandBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemDepartureStopDetailsExpandBottomArrow,
      @NonNull OneTextView itemDepartureStopDetailsExpandText,
      @NonNull AppCompatImageView itemDepartureStopDetailsExpandTopArrow,
      @NonNull Space itemDepartureStopDetailsTime) {
    this.rootView = rootView;
    this.itemDepartureStopDetailsExpandBottomArrow = itemDepartureStopDetailsExpandBottomArrow;
    this.itemDepartureStopDetailsExpandText = itemDepartureStopDetailsExpandText;
    this.itemDepartureStopDetailsExpandTopArrow = itemDepartureStopDetailsExpandTopArrow;
    this.itemDepartureStopDetailsTime = itemDepartureStopDetailsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartureStopDetailsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartureStopDetailsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the inflater never attaches, so root is always
    // the inflated LinearLayout. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_departure_stop_details_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartureStopDetailsExpandBinding bind(@NonNull View rootView) {
    // On the first missing child, 'id' still holds its id for the error message.
    int id;
    // Example: the layout has the bottom arrow but no expand text. The first lookup succeeds, id
    // is then set to item_departure_stop_details_expand_text, and the second lookup returns null.
    // The thrown message ends in package:id/item_departure_stop_details_expand_text, and the top
    // arrow and the Space are never looked up.
    missingId: {
      id = R.id.item_departure_stop_details_expand_bottom_arrow;
      AppCompatImageView itemDepartureStopDetailsExpandBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureStopDetailsExpandBottomArrow == null) {
        break missingId;
      }

      id = R.id.item_departure_stop_details_expand_text;
      OneTextView itemDepartureStopDetailsExpandText = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureStopDetailsExpandText == null) {
        break missingId;
      }

      id = R.id.item_departure_stop_details_expand_top_arrow;
      AppCompatImageView itemDepartureStopDetailsExpandTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureStopDetailsExpandTopArrow == null) {
        break missingId;
      }

      id = R.id.item_departure_stop_details_time;
      Space itemDepartureStopDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDepartureStopDetailsTime == null) {
        break missingId;
      }

      return new ItemDepartureStopDetailsExpandBinding((LinearLayout) rootView,
          itemDepartureStopDetailsExpandBottomArrow, itemDepartureStopDetailsExpandText,
          itemDepartureStopDetailsExpandTopArrow, itemDepartureStopDetailsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
