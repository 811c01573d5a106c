/*
 * Binds the profile-deletion layout to typed fields. inflate builds the view tree from
 * R.layout.activity_profile_deletion_info_view and passes its root to bind. bind looks up the info
 * view, progress bar and toolbar by id and hands them, with the root, to the private constructor.
 * Callers may also call bind directly on a tree they inflated themselves. All fields are final, so
 * a binding stays tied to one tree.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endionsone.foundation.oneUiProfileDeletion.R;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.info.OneInfoView;

public final class ActivityProfileDeletionInfoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OneInfoView activityProfileDeletionInfoView;

    @NonNull
    public final ProgressBar activityProfileDeletionProgressBar;

    @NonNull
    public final OneToolbar activityProfileDeletionToolbar;

    private ActivityProfileDeletionInfoViewBinding(@NonNull RelativeLayout rootView,
            @NonNull OneInfoView activityProfileDeletionInfoView,
            @NonNull ProgressBar activityProfileDeletionProgressBar,
            @NonNull OneToolbar activityProfileDeletionToolbar) {
        this.rootView = rootView;
        this.activityProfileDeletionInfoView = activityProfileDeletionInfoView;
        this.activityProfileDeletionProgressBar = activityProfileDeletionProgressBar;
        this.activityProfileDeletionToolbar = activityProfileDeletionToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileDeletionInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileDeletionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater derive layout params from parent
        // without adding the view; attaching is done by hand below. When attachToParent is true,
        // parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_profile_deletion_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileDeletionInfoViewBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id of the view that was not found.
        int id;
        // Each id is assigned before its lookup, so the first missing view in the order info view,
        // progress bar, toolbar is the one reported. For example, if the info view is present but
        // the progress bar is not, the break leaves id at the progress-bar id.
        missingId: {
            id = R.id.activity_profile_deletion_infoView;
            OneInfoView activityProfileDeletionInfoView = ViewBindings.findChildViewById(rootView, id);
            if (activityProfileDeletionInfoView == null) {
                break missingId;
            }
            id = R.id.activity_profile_deletion_progress_bar;
            ProgressBar activityProfileDeletionProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (activityProfileDeletionProgressBar == null) {
                break missingId;
            }
            id = R.id.activity_profile_deletion_toolbar;
            OneToolbar activityProfileDeletionToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityProfileDeletionToolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root fails here
            // with ClassCastException instead of the missing-view error.
            return new ActivityProfileDeletionInfoViewBinding((RelativeLayout) rootView,
                    activityProfileDeletionInfoView, activityProfileDeletionProgressBar,
                    activityProfileDeletionToolbar);
        }
        // This is reached only through a break, and the id is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
