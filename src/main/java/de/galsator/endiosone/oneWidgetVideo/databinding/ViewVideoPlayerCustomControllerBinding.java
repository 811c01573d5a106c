/*
 * Binds the custom video controller layout, a RelativeLayout that holds the play, pause, sound and
 * full-screen controls, to typed fields. inflate creates the layout and passes it to bind. bind
 * can also be called on a controller that already sits inside a larger layout, as the tile binding
 * does. Every control is required, and bind throws an exception naming the first one that is
 * absent.
 */
package de.galsator.endiosone.oneWidgetVideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.oneWidgetVideo.R;

public final class ViewVideoPlayerCustomControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as the root, not to a separate child.
   */
  @NonNull
  public final RelativeLayout viewPlayerCustomControllerContainer;

  @NonNull
  public final ImageView viewPlayerCustomControllerFullScreen;

  @NonNull
  public final ImageButton viewPlayerCustomControllerPause;

  @NonNull
  public final ImageButton viewPlayerCustomControllerPlay;

  @NonNull
  public final ImageView viewPlayerCustomControllerSound;

  private ViewVideoPlayerCustomControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewPlayerCustomControllerContainer,
      @NonNull ImageView viewPlayerCustomControllerFullScreen,
      @NonNull ImageButton viewPlayerCustomControllerPause,
      @NonNull ImageButton viewPlayerCustomControllerPlay,
      @NonNull ImageView viewPlayerCustomControllerSound) {
    this.rootView = rootView;
    this.viewPlayerCustomControllerContainer = viewPlayerCustomControllerContainer;
    this.viewPlayerCustomControllerFullScreen = viewPlayerCustomControllerFullScreen;
    this.viewPlayerCustomControllerPause = viewPlayerCustomControllerPause;
    this.viewPlayerCustomControllerPlay = viewPlayerCustomControllerPlay;
    this.viewPlayerCustomControllerSound = viewPlayerCustomControllerSound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerCustomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayerCustomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_player_custom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayerCustomControllerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as an early exit: a break skips the return and falls through to
    // the exception, with id still set to the lookup that failed.
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any children are checked.
      RelativeLayout viewPlayerCustomControllerContainer = (RelativeLayout) rootView;

      // Lookups run in the order full screen, pause, play, sound. If pause and sound are both
      // absent, only pause is reported.
      id = R.id.view_player_custom_controller_full_screen;
      ImageView viewPlayerCustomControllerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerCustomControllerFullScreen == null) {
        break missingId;
      }

      id = R.id.view_player_custom_controller_pause;
      ImageButton viewPlayerCustomControllerPause = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerCustomControllerPause == null) {
        break missingId;
      }

      id = R.id.view_player_custom_controller_play;
      ImageButton viewPlayerCustomControllerPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerCustomControllerPlay == null) {
        break missingId;
      }

      id = R.id.view_player_custom_controller_sound;
      ImageView viewPlayerCustomControllerSound = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerCustomControllerSound == null) {
        break missingId;
      }

      return new ViewVideoPlayerCustomControllerBinding((RelativeLayout) rootView,
          viewPlayerCustomControllerContainer, viewPlayerCustomControllerFullScreen,
          viewPlayerCustomControllerPause, viewPlayerCustomControllerPlay,
          viewPlayerCustomControllerSound);
    }
    // Converts the id to its resource name for the message. The thrown type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
