/*
 * Gives typed access to the negative-feedback screen's info view, progress bar and toolbar. Either
 * inflate R.layout.activity_capture_negative_feedback, which then calls bind, or call bind on an
 * existing tree. bind fails fast on the first absent child, so a returned binding always holds
 * three non-null views. The root and the views are kept in final fields and are never
 * re-looked-up.
 */
package de.galsator.endionsone.foundation.onecoreapprating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endionsone.foundation.onecoreapprating.R;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.info.OneInfoView;

public final class ActivityCaptureNegativeFeedbackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OneInfoView captureFeedbackInfoView;

    @NonNull
    public final ProgressBar captureFeedbackProgressBar;

    @NonNull
    public final OneToolbar captureFeedbackToolbar;

    private ActivityCaptureNegativeFeedbackBinding(@NonNull RelativeLayout rootView,
            @NonNull OneInfoView captureFeedbackInfoView,
            @NonNull ProgressBar captureFeedbackProgressBar,
            @NonNull OneToolbar captureFeedbackToolbar) {
        this.rootView = rootView;
        this.captureFeedbackInfoView = captureFeedbackInfoView;
        this.captureFeedbackProgressBar = captureFeedbackProgressBar;
        this.captureFeedbackToolbar = captureFeedbackToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptureNegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptureNegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived layout params.
        // addView runs only on request, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_capture_negative_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaptureNegativeFeedbackBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id of the view that was not found.
        int id;
        // The lookups run in a fixed order and stop at the first null. For example, with only the
        // toolbar missing, id ends as R.id.capture_feedback_toolbar and the two found views are
        // dropped.
        missingId: {
            id = R.id.capture_feedback_infoView;
            OneInfoView captureFeedbackInfoView = ViewBindings.findChildViewById(rootView, id);
            if (captureFeedbackInfoView == null) {
                break missingId;
            }
            id = R.id.capture_feedback_progress_bar;
            ProgressBar captureFeedbackProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (captureFeedbackProgressBar == null) {
                break missingId;
            }
            id = R.id.capture_feedback_toolbar;
            OneToolbar captureFeedbackToolbar = ViewBindings.findChildViewById(rootView, id);
            if (captureFeedbackToolbar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ActivityCaptureNegativeFeedbackBinding((RelativeLayout) rootView,
                    captureFeedbackInfoView, captureFeedbackProgressBar, captureFeedbackToolbar);
        }
        // The numeric id is resolved to its resource name, so the NullPointerException message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
