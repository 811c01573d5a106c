/*
 * Wraps the full-screen video layout so callers get its root FrameLayout and its video background
 * view without looking them up by id. inflate builds the view tree and always finishes in bind,
 * and bind can also be called on a root that already exists; either way bind checks that the
 * required child is present and fails loudly if it is not.
 */
package de.galsator.endiosone.oneWidgetVideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.video.view.OneViewVideoBackground;
import de.galsator.endiosone.oneWidgetVideo.R;

public final class ActivityVideoFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OneViewVideoBackground activityOneWidgetVideoFullScreenBackground;

  private ActivityVideoFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull OneViewVideoBackground activityOneWidgetVideoFullScreenBackground) {
    this.rootView = rootView;
    this.activityOneWidgetVideoFullScreenBackground = activityOneWidgetVideoFullScreenBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching happens
    // later through the explicit addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_video_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the child was not found, and id still holds the id that was
    // searched for, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.activity_one_widget_video_full_screen_background;
      OneViewVideoBackground activityOneWidgetVideoFullScreenBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityOneWidgetVideoFullScreenBackground == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another type throws
      // ClassCastException.
      return new ActivityVideoFullScreenBinding((FrameLayout) rootView,
          activityOneWidgetVideoFullScreenBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
