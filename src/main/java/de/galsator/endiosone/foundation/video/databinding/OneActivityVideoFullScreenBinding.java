/*
 * Inflates or wraps the full-screen video layout and resolves its two required children into one
 * holder: a nested custom controller and a OneViewVideoBackground. The nested controller is turned
 * into a OneViewVideoPlayerCustomControllerBinding through that class's own bind. Both inflate
 * overloads end in bind, which either returns a holder with every view set or throws a
 * NullPointerException naming the first missing ID.
 */
package de.galsator.endiosone.foundation.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.video.R;
import de.galsator.endiosone.foundation.video.view.OneViewVideoBackground;

public final class OneActivityVideoFullScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final OneViewVideoPlayerCustomControllerBinding customController;

    @NonNull
    public final OneViewVideoBackground oneActivityVideoFullScreenBackground;

    private OneActivityVideoFullScreenBinding(@NonNull FrameLayout rootView,
                                              @NonNull OneViewVideoPlayerCustomControllerBinding customController,
                                              @NonNull OneViewVideoBackground oneActivityVideoFullScreenBackground) {
        this.rootView = rootView;
        this.customController = customController;
        this.oneActivityVideoFullScreenBackground = oneActivityVideoFullScreenBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent still supplies layout params, and
        // attaches only when asked; if attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.one_activity_video_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneActivityVideoFullScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id is assigned inside the call so that, after a break, it still holds the ID
            // whose lookup failed. The controller is bound before the background is searched, so a
            // controller lacking its own children throws from the nested bind first.
            View customController = ViewBindings.findChildViewById(rootView, id = R.id.custom_controller);
            if (customController == null) {
                break missingId;
            }
            OneViewVideoPlayerCustomControllerBinding viewBindingcustomController = OneViewVideoPlayerCustomControllerBinding.bind(customController);

            OneViewVideoBackground oneActivityVideoFullScreenBackground = ViewBindings.findChildViewById(rootView, id = R.id.one_activity_video_full_screen_background);
            if (oneActivityVideoFullScreenBackground == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new OneActivityVideoFullScreenBinding((FrameLayout) rootView, viewBindingcustomController,
                    oneActivityVideoFullScreenBackground);
        }
        // Turns the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
