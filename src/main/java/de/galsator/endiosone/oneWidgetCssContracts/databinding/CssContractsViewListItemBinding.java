/*
 * Binds the contract list item layout by inflating it or accepting a ready root, then resolving
 * its divider, icon, right-hand placeholder, subtitle and title by ID into final fields. Every
 * path to an instance goes through bind, which checks the views in declaration order and fails on
 * the first one not found. Callers use the public fields directly and hand getRoot to whatever
 * hosts the item, such as a list adapter.
 */
package de.galsator.endiosone.oneWidgetCssContracts.databinding;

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
import de.galsator.endiosone.oneWidgetCssContracts.R;

public final class CssContractsViewListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. A root of any type other than ConstraintLayout fails in the cast
   * inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any widget class carrying this ID.
   */
  @NonNull
  public final View cssContractsViewListItemDivider;

  @NonNull
  public final RoundImageView cssContractsViewListItemIcon;

  @NonNull
  public final FrameLayout cssContractsViewListItemPlaceholderRight;

  @NonNull
  public final OneTextView cssContractsViewListItemSubtitle;

  @NonNull
  public final OneTextView cssContractsViewListItemTitle;

  /**
   * Reached only from bind once every lookup has produced a view.
   */
  private CssContractsViewListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cssContractsViewListItemDivider,
      @NonNull RoundImageView cssContractsViewListItemIcon,
      @NonNull FrameLayout cssContractsViewListItemPlaceholderRight,
      @NonNull OneTextView cssContractsViewListItemSubtitle,
      @NonNull OneTextView cssContractsViewListItemTitle) {
    this.rootView = rootView;
    this.cssContractsViewListItemDivider = cssContractsViewListItemDivider;
    this.cssContractsViewListItemIcon = cssContractsViewListItemIcon;
    this.cssContractsViewListItemPlaceholderRight = cssContractsViewListItemPlaceholderRight;
    this.cssContractsViewListItemSubtitle = cssContractsViewListItemSubtitle;
    this.cssContractsViewListItemTitle = cssContractsViewListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssContractsViewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are derived from the XML root's layout_ attributes, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssContractsViewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so that inflate returns the item view instead of the parent, while
    // the parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.css_contracts_view_list_item, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails with a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssContractsViewListItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.css_contracts_view_list_item_divider;
      View cssContractsViewListItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewListItemDivider == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_list_item_icon;
      RoundImageView cssContractsViewListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewListItemIcon == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_list_item_placeholder_right;
      FrameLayout cssContractsViewListItemPlaceholderRight = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewListItemPlaceholderRight == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_list_item_subtitle;
      OneTextView cssContractsViewListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.css_contracts_view_list_item_title;
      OneTextView cssContractsViewListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cssContractsViewListItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException on this cast.
      return new CssContractsViewListItemBinding((ConstraintLayout) rootView,
          cssContractsViewListItemDivider, cssContractsViewListItemIcon,
          cssContractsViewListItemPlaceholderRight, cssContractsViewListItemSubtitle,
          cssContractsViewListItemTitle);
    }
    // Only a break gets here. If the subtitle was missing, for instance, id is the subtitle ID,
    // and the message carries its full resource name. An unknown ID makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
