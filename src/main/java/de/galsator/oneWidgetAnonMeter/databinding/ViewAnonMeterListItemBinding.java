/*
 * Binds the view_anon_meter_list_item layout, rooted at a ConstraintLayout, to five typed child
 * references. Either inflate overload creates the tree and forwards its root to bind. bind can
 * also wrap a tree inflated elsewhere, as long as that tree contains all five ids and its root is
 * a ConstraintLayout. The binding holds only these final references and never looks views up again
 * after bind.
 */
package de.galsator.oneWidgetAnonMeter.databinding;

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
import de.galsator.oneWidgetAnonMeter.R;

public final class ViewAnonMeterListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared only as View, so a view of any type under this id satisfies the lookup.
   */
  @NonNull
  public final View viewAnonMeterListItemDivider;

  @NonNull
  public final RoundImageView viewAnonMeterListItemIcon;

  /**
   * Typed as FrameLayout, so it is a ViewGroup that can take child views at run time; a view of
   * another type under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout viewAnonMeterListItemPlaceholderRight;

  @NonNull
  public final OneTextView viewAnonMeterListItemSubtitle;

  @NonNull
  public final OneTextView viewAnonMeterListItemTitle;

  private ViewAnonMeterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewAnonMeterListItemDivider,
      @NonNull RoundImageView viewAnonMeterListItemIcon,
      @NonNull FrameLayout viewAnonMeterListItemPlaceholderRight,
      @NonNull OneTextView viewAnonMeterListItemSubtitle,
      @NonNull OneTextView viewAnonMeterListItemTitle) {
    this.rootView = rootView;
    this.viewAnonMeterListItemDivider = viewAnonMeterListItemDivider;
    this.viewAnonMeterListItemIcon = viewAnonMeterListItemIcon;
    this.viewAnonMeterListItemPlaceholderRight = viewAnonMeterListItemPlaceholderRight;
    this.viewAnonMeterListItemSubtitle = viewAnonMeterListItemSubtitle;
    this.viewAnonMeterListItemTitle = viewAnonMeterListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnonMeterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent from which to build layout
    // params, which matters once the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnonMeterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the row root itself; attaching, if
    // requested, follows by hand.
    View root = inflater.inflate(R.layout.view_anon_meter_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnonMeterListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.view_anon_meter_list_item_divider;
      View viewAnonMeterListItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterListItemDivider == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_list_item_icon;
      RoundImageView viewAnonMeterListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterListItemIcon == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_list_item_placeholder_right;
      FrameLayout viewAnonMeterListItemPlaceholderRight = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterListItemPlaceholderRight == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_list_item_subtitle;
      OneTextView viewAnonMeterListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.view_anon_meter_list_item_title;
      OneTextView viewAnonMeterListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAnonMeterListItemTitle == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a wrong root type is reported only when
      // every child exists.
      return new ViewAnonMeterListItemBinding((ConstraintLayout) rootView,
          viewAnonMeterListItemDivider, viewAnonMeterListItemIcon,
          viewAnonMeterListItemPlaceholderRight, viewAnonMeterListItemSubtitle,
          viewAnonMeterListItemTitle);
    }
    // For example, a layout lacking the subtitle reports a name ending in
    // id/view_anon_meter_list_item_subtitle; if several children are missing, the divider is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
