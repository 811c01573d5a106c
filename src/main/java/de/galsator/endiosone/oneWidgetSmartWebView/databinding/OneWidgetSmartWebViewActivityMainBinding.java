/*
 * Binds the smart web view screen's main layout to typed references. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up the toolbar and then the
 * navigation host container and wraps them together with the root. If the layout lacks either
 * view, bind throws an exception naming that view, so the layout and these fields must be changed
 * together.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetSmartWebView.R;

public final class OneWidgetSmartWebViewActivityMainBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, typed as LinearLayout so callers need no cast.
     */
    private final LinearLayout rootView;

    public final OneToolbar oneWidgetSmartWebViewActivityMainToolbar;

    public final FragmentContainerView oneWidgetSmartWebViewNavHostFragment;

    private OneWidgetSmartWebViewActivityMainBinding(LinearLayout rootView,
            OneToolbar oneWidgetSmartWebViewActivityMainToolbar,
            FragmentContainerView oneWidgetSmartWebViewNavHostFragment) {
        this.rootView = rootView;
        this.oneWidgetSmartWebViewActivityMainToolbar = oneWidgetSmartWebViewActivityMainToolbar;
        this.oneWidgetSmartWebViewNavHostFragment = oneWidgetSmartWebViewNavHostFragment;
    }

    
    @Override public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    public static OneWidgetSmartWebViewActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OneWidgetSmartWebViewActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.one_widget_smart_web_view_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneWidgetSmartWebViewActivityMainBinding bind(View rootView) {
        // The first required view that is missing ends the lookup; its id is reported below.
        int id;
        missingId: {
            id = R.id.one_widget_smart_web_view_activity_main_toolbar;
            OneToolbar oneWidgetSmartWebViewActivityMainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetSmartWebViewActivityMainToolbar == null) {
                break missingId;
            }

            id = R.id.one_widget_smart_web_view_nav_host_fragment;
            FragmentContainerView oneWidgetSmartWebViewNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetSmartWebViewNavHostFragment == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; it runs only after both
            // children were found.
            return new OneWidgetSmartWebViewActivityMainBinding((LinearLayout) rootView,
                    oneWidgetSmartWebViewActivityMainToolbar, oneWidgetSmartWebViewNavHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
