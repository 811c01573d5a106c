/*
 * Gives typed access to the messages main activity layout, whose root is a ConstraintLayout
 * holding a required toolbar. Both inflate overloads end in bind, which looks up the toolbar and
 * wraps it together with the root, so a missing toolbar always fails with an exception rather than
 * producing a half-filled binding.
 */
package de.galsator.endiosone.oneWidgetMessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetMessages.R;

public final class ActivityMessagesMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final OneToolbar toolbar;

    private ActivityMessagesMainBinding(ConstraintLayout rootView, OneToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMessagesMainBinding inflate(LayoutInflater inflater) {
        // With no parent nothing is attached, so the caller must place getRoot() in the view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ActivityMessagesMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the view is added by hand below; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_messages_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessagesMainBinding bind(View rootView) {
        // A null result means the layout lacks the toolbar id, which is handled below.
        OneToolbar oneToolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (oneToolbar != null) {
            return new ActivityMessagesMainBinding((ConstraintLayout) rootView, oneToolbar);
        }
        // The resource name is used in the message so the missing view can be identified by name.
        String missingId = rootView.getResources().getResourceName(R.id.toolbar);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
