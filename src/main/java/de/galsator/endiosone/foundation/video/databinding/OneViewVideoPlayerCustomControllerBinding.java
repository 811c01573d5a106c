/*
 * Resolves the custom player controller layout into one immutable holder: six required child views
 * plus the ConstraintLayout root, which also serves as the container. Instances come from the
 * inflate overloads, or from the full-screen binding calling bind on its nested controller view.
 * Lookups in bind run in a fixed order and stop at the first missing view. That view's resource
 * name is then reported in a NullPointerException.
 */
package de.galsator.endiosone.foundation.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.video.R;
import de.galsator.endiosone.foundation.views.OneTextView;

public final class OneViewVideoPlayerCustomControllerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView oneViewPlayerCustomControllerFullScreen;

    /**
     * Each lookup result is assigned to the declared field type, so a view in the layout of an
     * incompatible class fails with ClassCastException at that assignment in bind.
     */
    @NonNull
    public final ImageButton oneViewPlayerCustomControllerPause;

    @NonNull
    public final ImageButton oneViewPlayerCustomControllerPlay;

    @NonNull
    public final ProgressBar oneViewPlayerCustomControllerProgress;

    @NonNull
    public final OneTextView oneViewPlayerCustomControllerProgressText;

    @NonNull
    public final ImageView oneViewPlayerCustomControllerSound;

    /**
     * Holds the same ConstraintLayout object as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout viewPlayerCustomControllerContainer;

    /**
     * Private, so only bind creates instances, and bind calls it only after every lookup has
     * returned non-null.
     */
    private OneViewVideoPlayerCustomControllerBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ImageView oneViewPlayerCustomControllerFullScreen,
                                                      @NonNull ImageButton oneViewPlayerCustomControllerPause,
                                                      @NonNull ImageButton oneViewPlayerCustomControllerPlay,
                                                      @NonNull ProgressBar oneViewPlayerCustomControllerProgress,
                                                      @NonNull OneTextView oneViewPlayerCustomControllerProgressText,
                                                      @NonNull ImageView oneViewPlayerCustomControllerSound,
                                                      @NonNull ConstraintLayout viewPlayerCustomControllerContainer) {
        this.rootView = rootView;
        this.oneViewPlayerCustomControllerFullScreen = oneViewPlayerCustomControllerFullScreen;
        this.oneViewPlayerCustomControllerPause = oneViewPlayerCustomControllerPause;
        this.oneViewPlayerCustomControllerPlay = oneViewPlayerCustomControllerPlay;
        this.oneViewPlayerCustomControllerProgress = oneViewPlayerCustomControllerProgress;
        this.oneViewPlayerCustomControllerProgressText = oneViewPlayerCustomControllerProgressText;
        this.oneViewPlayerCustomControllerSound = oneViewPlayerCustomControllerSound;
        this.viewPlayerCustomControllerContainer = viewPlayerCustomControllerContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneViewVideoPlayerCustomControllerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneViewVideoPlayerCustomControllerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout params, then attaches by hand; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.one_view_video_player_custom_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneViewVideoPlayerCustomControllerBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        missingId:
        {
            // The order of these checks decides which ID is reported when several are absent. For
            // example, with both pause and sound missing, the pause check runs first and breaks,
            // so the message names pause.
            ImageView oneViewPlayerCustomControllerFullScreen = ViewBindings.findChildViewById(rootView, id = R.id.one_view_player_custom_controller_full_screen);
            if (oneViewPlayerCustomControllerFullScreen == null) {
                break missingId;
            }

            ImageButton oneViewPlayerCustomControllerPause = ViewBindings.findChildViewById(rootView, id = R.id.one_view_player_custom_controller_pause);
            if (oneViewPlayerCustomControllerPause == null) {
                break missingId;
            }

            ImageButton oneViewPlayerCustomControllerPlay = ViewBindings.findChildViewById(rootView, id = R.id.one_view_player_custom_controller_play);
            if (oneViewPlayerCustomControllerPlay == null) {
                break missingId;
            }

            ProgressBar oneViewPlayerCustomControllerProgress = ViewBindings.findChildViewById(rootView, id = R.id.one_view_player_custom_controller_progress);
            if (oneViewPlayerCustomControllerProgress == null) {
                break missingId;
            }

            OneTextView oneViewPlayerCustomControllerProgressText = ViewBindings.findChildViewById(rootView, id = R.id.one_view_player_custom_controller_progress_text);
            if (oneViewPlayerCustomControllerProgressText == null) {
                break missingId;
            }

            ImageView oneViewPlayerCustomControllerSound = ViewBindings.findChildViewById(rootView, id = R.id.one_view_player_custom_controller_sound);
            if (oneViewPlayerCustomControllerSound == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it cannot trigger the missing-view
            // path; the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout viewPlayerCustomControllerContainer = (ConstraintLayout) rootView;

            return new OneViewVideoPlayerCustomControllerBinding((ConstraintLayout) rootView,
                    oneViewPlayerCustomControllerFullScreen, oneViewPlayerCustomControllerPause,
                    oneViewPlayerCustomControllerPlay, oneViewPlayerCustomControllerProgress,
                    oneViewPlayerCustomControllerProgressText, oneViewPlayerCustomControllerSound,
                    viewPlayerCustomControllerContainer);
        }
        // Reached only through a break out of the labeled block, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
