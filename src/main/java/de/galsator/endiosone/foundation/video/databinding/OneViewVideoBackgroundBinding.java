/*
 * Wraps the video background layout, whose root is itself the PlayerView, so bind needs no child
 * lookups. getRoot and viewVideoBackgroundPlayerView return the same object.
 */
package de.galsator.endiosone.foundation.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import de.galsator.endiosone.foundation.video.R;

public final class OneViewVideoBackgroundBinding implements ViewBinding {
    @NonNull
    private final PlayerView rootView;

    @NonNull
    public final PlayerView viewVideoBackgroundPlayerView;

    private OneViewVideoBackgroundBinding(@NonNull PlayerView rootView,
                                          @NonNull PlayerView viewVideoBackgroundPlayerView) {
        this.rootView = rootView;
        this.viewVideoBackgroundPlayerView = viewVideoBackgroundPlayerView;
    }

    @Override
    @NonNull
    public PlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static OneViewVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneViewVideoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout params; with attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.one_view_video_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneViewVideoBackgroundBinding bind(@NonNull View rootView) {
        // A cast of null would succeed silently, so this check is the only thing that rejects a
        // null root here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a PlayerView.
        PlayerView playerView = (PlayerView) rootView;

        // The same instance fills both fields, because the player view is the root.
        return new OneViewVideoBackgroundBinding(playerView, playerView);
    }
}
