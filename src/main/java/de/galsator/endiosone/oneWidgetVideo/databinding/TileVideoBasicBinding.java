/*
 * Binds the basic video tile layout and exposes its parts as typed fields: the tile root, the
 * title, the error text, the info icon, the progress bar, the video background, the inner
 * constraint layout and a nested binding for the player controls. inflate builds the view tree and
 * hands it to bind, which resolves each child in a fixed order and stops at the first one that is
 * missing. The controls are bound through ViewVideoPlayerCustomControllerBinding.bind, so a tile
 * binding is only produced when all of its own children and all of the controller's children are
 * present.
 */
package de.galsator.endiosone.oneWidgetVideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.video.view.OneViewVideoBackground;
import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetVideo.R;

public final class TileVideoBasicBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  @NonNull
  public final OneTextView errorMessageTextView;

  @NonNull
  public final OneViewVideoBackground oneWidgetVideoTileBasicVideoBackground;

  /**
   * This is the same object as the root view; it is taken from the root rather than looked up by
   * id.
   */
  @NonNull
  public final TileView oneWidgetVideoTileBasicVideoContainer;

  @NonNull
  public final AppCompatImageView oneWidgetVideoTileBasicVideoInfo;

  @NonNull
  public final ProgressBar oneWidgetVideoTileBasicVideoProgress;

  @NonNull
  public final OneTextView oneWidgetVideoTileBasicVideoTitle;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * This is a nested binding rather than a plain view, so callers reach the play, pause, sound and
   * full-screen controls inside the tile directly.
   */
  @NonNull
  public final ViewVideoPlayerCustomControllerBinding viewVideoPlayerCustomController;

  private TileVideoBasicBinding(@NonNull TileView rootView,
      @NonNull OneTextView errorMessageTextView,
      @NonNull OneViewVideoBackground oneWidgetVideoTileBasicVideoBackground,
      @NonNull TileView oneWidgetVideoTileBasicVideoContainer,
      @NonNull AppCompatImageView oneWidgetVideoTileBasicVideoInfo,
      @NonNull ProgressBar oneWidgetVideoTileBasicVideoProgress,
      @NonNull OneTextView oneWidgetVideoTileBasicVideoTitle,
      @NonNull ConstraintLayout videoLayout,
      @NonNull ViewVideoPlayerCustomControllerBinding viewVideoPlayerCustomController) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.oneWidgetVideoTileBasicVideoBackground = oneWidgetVideoTileBasicVideoBackground;
    this.oneWidgetVideoTileBasicVideoContainer = oneWidgetVideoTileBasicVideoContainer;
    this.oneWidgetVideoTileBasicVideoInfo = oneWidgetVideoTileBasicVideoInfo;
    this.oneWidgetVideoTileBasicVideoProgress = oneWidgetVideoTileBasicVideoProgress;
    this.oneWidgetVideoTileBasicVideoTitle = oneWidgetVideoTileBasicVideoTitle;
    this.videoLayout = videoLayout;
    this.viewVideoPlayerCustomController = viewVideoPlayerCustomController;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static TileVideoBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileVideoBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params and never attaches the view itself. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tile_video_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileVideoBasicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after any break id names the first missing child in
    // this order. For example, if a layout lacks both the title and video_layout, only the title
    // is reported.
    missingId: {
      id = R.id.errorMessageTextView;
      OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.one_widget_video_tile_basic_video_background;
      OneViewVideoBackground oneWidgetVideoTileBasicVideoBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetVideoTileBasicVideoBackground == null) {
        break missingId;
      }

      // The container is the root itself cast to TileView. A root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      TileView oneWidgetVideoTileBasicVideoContainer = (TileView) rootView;

      id = R.id.one_widget_video_tile_basic_video_info;
      AppCompatImageView oneWidgetVideoTileBasicVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetVideoTileBasicVideoInfo == null) {
        break missingId;
      }

      id = R.id.one_widget_video_tile_basic_video_progress;
      ProgressBar oneWidgetVideoTileBasicVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetVideoTileBasicVideoProgress == null) {
        break missingId;
      }

      id = R.id.one_widget_video_tile_basic_video_title;
      OneTextView oneWidgetVideoTileBasicVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneWidgetVideoTileBasicVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.view_video_player_custom_controller;
      View viewVideoPlayerCustomController = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoPlayerCustomController == null) {
        break missingId;
      }
      // If the controller layout lacks one of its own children, this call throws with the
      // controller's id in the message. Nothing here catches it, so the exception leaves this bind
      // unchanged.
      ViewVideoPlayerCustomControllerBinding binding_viewVideoPlayerCustomController = ViewVideoPlayerCustomControllerBinding.bind(viewVideoPlayerCustomController);

      return new TileVideoBasicBinding((TileView) rootView, errorMessageTextView,
          oneWidgetVideoTileBasicVideoBackground, oneWidgetVideoTileBasicVideoContainer,
          oneWidgetVideoTileBasicVideoInfo, oneWidgetVideoTileBasicVideoProgress,
          oneWidgetVideoTileBasicVideoTitle, videoLayout, binding_viewVideoPlayerCustomController);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // the view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
