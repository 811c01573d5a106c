/*
 * Binds one row of the view_css_meter_list_item layout, a ConstraintLayout, to its divider, icon,
 * right-hand FrameLayout, subtitle and title. Callers inflate through either inflate overload or
 * hand an existing row view to bind. bind checks the five ids in order and constructs the binding
 * only when all exist. Otherwise it reports the first missing id in a NullPointerException.
 */
package de.galsator.oneWidgetCssMeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.RoundImageView;
import de.galsator.oneWidgetCssMeter.R;

public final class ViewCssMeterListItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it. A row with another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewCssMeterListItemDivider;

  @NonNull
  public final RoundImageView viewCssMeterListItemIcon;

  @NonNull
  public final FrameLayout viewCssMeterListItemPlaceholderRight;

  @NonNull
  public final OneTextView viewCssMeterListItemSubtitle;

  @NonNull
  public final OneTextView viewCssMeterListItemTitle;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private ViewCssMeterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewCssMeterListItemDivider, @NonNull RoundImageView viewCssMeterListItemIcon,
      @NonNull FrameLayout viewCssMeterListItemPlaceholderRight,
      @NonNull OneTextView viewCssMeterListItemSubtitle,
      @NonNull OneTextView viewCssMeterListItemTitle) {
    this.rootView = rootView;
    this.viewCssMeterListItemDivider = viewCssMeterListItemDivider;
    this.viewCssMeterListItemIcon = viewCssMeterListItemIcon;
    this.viewCssMeterListItemPlaceholderRight = viewCssMeterListItemPlaceholderRight;
    this.viewCssMeterListItemSubtitle = viewCssMeterListItemSubtitle;
    this.viewCssMeterListItemTitle = viewCssMeterListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCssMeterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's layout params from XML are not applied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCssMeterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root, not parent. Passing parent lets
    // matching layout params be created.
    View root = inflater.inflate(R.layout.view_css_meter_list_item, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCssMeterListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Because id is overwritten just before each lookup, a break leaves it holding the failed id.
    // With the icon and subtitle both absent, the icon is named, since it comes earlier.
    missingId: {
      id = R.id.view_css_meter_list_item_divider;
      View viewCssMeterListItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterListItemDivider == null) {
        break missingId;
      }

      id = R.id.view_css_meter_list_item_icon;
      RoundImageView viewCssMeterListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterListItemIcon == null) {
        break missingId;
      }

      id = R.id.view_css_meter_list_item_placeholder_right;
      FrameLayout viewCssMeterListItemPlaceholderRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterListItemPlaceholderRight == null) {
        break missingId;
      }

      id = R.id.view_css_meter_list_item_subtitle;
      OneTextView viewCssMeterListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.view_css_meter_list_item_title;
      OneTextView viewCssMeterListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCssMeterListItemTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view.
      return new ViewCssMeterListItemBinding((ConstraintLayout) rootView,
          viewCssMeterListItemDivider, viewCssMeterListItemIcon,
          viewCssMeterListItemPlaceholderRight, viewCssMeterListItemSubtitle,
          viewCssMeterListItemTitle);
    }
    // The message carries the full package:id/entry name from getResourceName, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
