/*
 * Connects the CSS messages activity layout (css_messages_activity_main) to typed references for its
 * toolbar and loading bar. Both inflate paths end in bind, which looks up each child by id and
 * fails fast if one is absent.
 */
package de.galsator.endiosone.oneWidgetMessages2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetMessages2.R;

/**
 * Typed view references for the activity layout: the root ConstraintLayout, the content loading
 * progress bar and the toolbar.
 */
public final class CssMessagesActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ContentLoadingProgressBar activityMessagesMainProgress;
    public final OneToolbar toolbar;

    private CssMessagesActivityMainBinding(ConstraintLayout rootView,
            ContentLoadingProgressBar activityMessagesMainProgress, OneToolbar toolbar) {
        this.rootView = rootView;
        this.activityMessagesMainProgress = activityMessagesMainProgress;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout params written on the root in the XML are not
     * applied.
     */
    public static CssMessagesActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CssMessagesActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that the call returns the layout root rather
        // than the parent. Attaching is done by hand, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.css_messages_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn. id is set before each lookup, so on failure it holds
     * the id of the first missing view.
     */
    public static CssMessagesActivityMainBinding bind(View rootView) {
        int id = R.id.activity_messages_main_progress;
        ContentLoadingProgressBar activityMessagesMainProgress = ViewBindings.findChildViewById(rootView, id);
        if (activityMessagesMainProgress != null) {
            id = R.id.toolbar;
            OneToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The cast requires the given root to be a ConstraintLayout; any other view type
                // throws ClassCastException.
                return new CssMessagesActivityMainBinding((ConstraintLayout) rootView, activityMessagesMainProgress, toolbar);
            }
        }
        // getResourceName turns the id into its full resource name. If the progress bar is found
        // but the toolbar is not, the name ends in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
