/*
 * Binds the dynamic tile layout, whose root is a TileView holding separate logged-in and
 * not-logged-in containers plus points, title and image views. inflate loads the layout, and bind
 * casts the root before looking up nine children by ID. The root appears twice in the binding, as
 * getRoot and as parentLayout, and both refer to the same object. If any child is missing, bind
 * throws with the first missing ID instead of returning a binding.
 */
package de.galsator.endiosone.oneWidgetSimplyX.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetSimplyX.R;

public final class OneWidgetSimplyXTileDynamicBinding implements ViewBinding {
  /**
   * Same object as parentLayout; both come from the view handed to bind, cast to TileView.
   */
  @NonNull
  private final TileView rootView;

  /**
   * Exposes the root under its layout ID. It is taken from the cast root rather than looked up,
   * because findChildViewById searches only the views below the root and never matches the root
   * itself.
   */
  @NonNull
  public final TileView parentLayout;

  /**
   * Both this container and the not-logged-in one are required; bind throws if either is absent,
   * regardless of which state the tile will show.
   */
  @NonNull
  public final ConstraintLayout simplyXLoggedInParentLayout;

  @NonNull
  public final ConstraintLayout simplyXNotLoggedInParentLayout;

  @NonNull
  public final View simplyXPointsBackgroundView;

  @NonNull
  public final OneTextView simplyXPointsTileTitle;

  @NonNull
  public final OneTextView simplyXTileBonusPoints;

  @NonNull
  public final OneTextView simplyXTileBonusPointsTextView;

  @NonNull
  public final ImageView simplyXTileImageBackground;

  @NonNull
  public final ImageView simplyXTileProfileImageView;

  @NonNull
  public final OneTextView simplyXTileTitle;

  private OneWidgetSimplyXTileDynamicBinding(@NonNull TileView rootView,
      @NonNull TileView parentLayout, @NonNull ConstraintLayout simplyXLoggedInParentLayout,
      @NonNull ConstraintLayout simplyXNotLoggedInParentLayout,
      @NonNull View simplyXPointsBackgroundView, @NonNull OneTextView simplyXPointsTileTitle,
      @NonNull OneTextView simplyXTileBonusPoints,
      @NonNull OneTextView simplyXTileBonusPointsTextView,
      @NonNull ImageView simplyXTileImageBackground,
      @NonNull ImageView simplyXTileProfileImageView, @NonNull OneTextView simplyXTileTitle) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.simplyXLoggedInParentLayout = simplyXLoggedInParentLayout;
    this.simplyXNotLoggedInParentLayout = simplyXNotLoggedInParentLayout;
    this.simplyXPointsBackgroundView = simplyXPointsBackgroundView;
    this.simplyXPointsTileTitle = simplyXPointsTileTitle;
    this.simplyXTileBonusPoints = simplyXTileBonusPoints;
    this.simplyXTileBonusPointsTextView = simplyXTileBonusPointsTextView;
    this.simplyXTileImageBackground = simplyXTileImageBackground;
    this.simplyXTileProfileImageView = simplyXTileProfileImageView;
    this.simplyXTileTitle = simplyXTileTitle;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneWidgetSimplyXTileDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneWidgetSimplyXTileDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tile itself; the parent is passed only so
    // the root receives matching layout parameters.
    View root = inflater.inflate(R.layout.one_widget_simply_x_tile_dynamic, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneWidgetSimplyXTileDynamicBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a TileView fails with
    // ClassCastException even when every child exists.
    TileView root = (TileView) rootView;
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each break exits with id holding the lookup that failed. For example, if only the profile
    // image is missing, seven lookups succeed, id ends as simply_x_tile_profile_image_view, and
    // the title lookup is skipped.
    missingId: {
      id = R.id.simply_x_logged_in_parent_layout;
      ConstraintLayout simplyXLoggedInParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplyXLoggedInParentLayout == null) {
        break missingId;
      }

      id = R.id.simply_x_not_logged_in_parent_layout;
      ConstraintLayout simplyXNotLoggedInParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (simplyXNotLoggedInParentLayout == null) {
        break missingId;
      }

      id = R.id.simply_x_points_background_view;
      View simplyXPointsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXPointsBackgroundView == null) {
        break missingId;
      }

      id = R.id.simply_x_points_tile_title;
      OneTextView simplyXPointsTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (simplyXPointsTileTitle == null) {
        break missingId;
      }

      id = R.id.simply_x_tile_bonus_points;
      OneTextView simplyXTileBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (simplyXTileBonusPoints == null) {
        break missingId;
      }

      id = R.id.simply_x_tile_bonus_points_text_view;
      OneTextView simplyXTileBonusPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXTileBonusPointsTextView == null) {
        break missingId;
      }

      id = R.id.simply_x_tile_image_background;
      ImageView simplyXTileImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (simplyXTileImageBackground == null) {
        break missingId;
      }

      id = R.id.simply_x_tile_profile_image_view;
      ImageView simplyXTileProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (simplyXTileProfileImageView == null) {
        break missingId;
      }

      id = R.id.simply_x_tile_title;
      OneTextView simplyXTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (simplyXTileTitle == null) {
        break missingId;
      }

      // The root is passed twice: cast again for rootView, and as the already cast root for
      // parentLayout. The same object therefore backs getRoot and parentLayout.
      return new OneWidgetSimplyXTileDynamicBinding((TileView) rootView, root,
          simplyXLoggedInParentLayout, simplyXNotLoggedInParentLayout,
          simplyXPointsBackgroundView, simplyXPointsTileTitle, simplyXTileBonusPoints,
          simplyXTileBonusPointsTextView, simplyXTileImageBackground, simplyXTileProfileImageView,
          simplyXTileTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
