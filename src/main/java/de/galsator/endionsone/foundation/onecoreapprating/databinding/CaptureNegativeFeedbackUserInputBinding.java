/*
 * Binds a text-input layout whose root is itself the input layout, with one edit text inside it.
 * inflate creates the tree from R.layout.capture_negative_feedback_user_input and passes the root
 * to bind. bind searches only for the edit text and reuses the root for the layout field. As a
 * result, getRoot and captureNegativeFeedbackUserFeedbackInputLayout return the same object.
 */
package de.galsator.endionsone.foundation.onecoreapprating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endionsone.foundation.onecoreapprating.R;
import de.galsator.endiosone.foundation.views.OneTextInputEditText;
import de.galsator.endiosone.foundation.views.OneTextInputLayout;

public final class CaptureNegativeFeedbackUserInputBinding implements ViewBinding {
    @NonNull
    private final OneTextInputLayout rootView;

    @NonNull
    public final OneTextInputEditText captureNegativeFeedbackUserFeedbackEditText;

    @NonNull
    public final OneTextInputLayout captureNegativeFeedbackUserFeedbackInputLayout;

    private CaptureNegativeFeedbackUserInputBinding(@NonNull OneTextInputLayout rootView,
            @NonNull OneTextInputEditText captureNegativeFeedbackUserFeedbackEditText,
            @NonNull OneTextInputLayout captureNegativeFeedbackUserFeedbackInputLayout) {
        this.rootView = rootView;
        this.captureNegativeFeedbackUserFeedbackEditText = captureNegativeFeedbackUserFeedbackEditText;
        this.captureNegativeFeedbackUserFeedbackInputLayout = captureNegativeFeedbackUserFeedbackInputLayout;
    }

    @Override
    @NonNull
    public OneTextInputLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptureNegativeFeedbackUserInputBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptureNegativeFeedbackUserInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params during inflation. Attaching is done separately, and only
        // when asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.capture_negative_feedback_user_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptureNegativeFeedbackUserInputBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id of the view that was not found.
        int id;
        // The edit text is the only child looked up, so it is the only view that can be reported
        // as missing.
        missingId: {
            id = R.id.capture_negative_feedback_user_feedback_edit_text;
            OneTextInputEditText captureNegativeFeedbackUserFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
            if (captureNegativeFeedbackUserFeedbackEditText == null) {
                break missingId;
            }

            // The input layout is the root view itself.
            OneTextInputLayout captureNegativeFeedbackUserFeedbackInputLayout = (OneTextInputLayout) rootView;

            // rootView is cast to OneTextInputLayout just above and again here. A root of another
            // type throws ClassCastException before the binding is built.
            return new CaptureNegativeFeedbackUserInputBinding((OneTextInputLayout) rootView,
                    captureNegativeFeedbackUserFeedbackEditText,
                    captureNegativeFeedbackUserFeedbackInputLayout);
        }
        // Here id is always the edit-text id, since no other assignment precedes a break. It is
        // turned into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
