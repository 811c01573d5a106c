/*
 * Wraps the feedback-sent confirmation layout, which needs only an info view and a toolbar.
 * inflate creates the tree from R.layout.activity_feedback_sent_confirmation and forwards its root
 * to bind. bind searches for both children and constructs the binding only when both exist.
 * Otherwise it throws with the name of the absent one.
 */
package de.galsator.endionsone.foundation.onecoreapprating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endionsone.foundation.onecoreapprating.R;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.info.OneInfoView;

public final class ActivityFeedbackSentConfirmationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OneInfoView feedbackSentConfirmationInfoView;

    @NonNull
    public final OneToolbar feedbackSentConfirmationToolbar;

    private ActivityFeedbackSentConfirmationBinding(@NonNull RelativeLayout rootView,
            @NonNull OneInfoView feedbackSentConfirmationInfoView,
            @NonNull OneToolbar feedbackSentConfirmationToolbar) {
        this.rootView = rootView;
        this.feedbackSentConfirmationInfoView = feedbackSentConfirmationInfoView;
        this.feedbackSentConfirmationToolbar = feedbackSentConfirmationToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackSentConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackSentConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is created with parent for layout params but not attached. It is added to
        // parent afterwards only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback_sent_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackSentConfirmationBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id of the view that was not found.
        int id;
        // The info view is checked before the toolbar. When both are absent, the error names the
        // info view, because the break happens before id is reassigned.
        missingId: {
            id = R.id.feedback_sent_confirmation_infoView;
            OneInfoView feedbackSentConfirmationInfoView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackSentConfirmationInfoView == null) {
                break missingId;
            }
            id = R.id.feedback_sent_confirmation_toolbar;
            OneToolbar feedbackSentConfirmationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (feedbackSentConfirmationToolbar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityFeedbackSentConfirmationBinding((RelativeLayout) rootView,
                    feedbackSentConfirmationInfoView, feedbackSentConfirmationToolbar);
        }
        // Only the two ids above can reach this point. The resource name makes the exception text
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
