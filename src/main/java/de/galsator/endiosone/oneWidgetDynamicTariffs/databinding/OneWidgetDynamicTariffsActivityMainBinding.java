/*
 * Wraps the main activity layout so callers get its toolbar and navigation host container as typed
 * fields instead of looking them up by id. Both inflate overloads end in bind, which resolves each
 * child once and fails at once if one is absent; getRoot then returns the view to use as content.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.oneWidgetDynamicTariffs.R;

public final class OneWidgetDynamicTariffsActivityMainBinding implements ViewBinding {

    /**
     * The top view of the layout; bind casts the passed view to LinearLayout, so the layout's top
     * element has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OneToolbar oneWidgetDynamicTariffsActivityMainToolbar;

    @NonNull
    public final FragmentContainerView oneWidgetDynamicTariffsNavHostFragment;

    private OneWidgetDynamicTariffsActivityMainBinding(@NonNull LinearLayout rootView, @NonNull OneToolbar oneWidgetDynamicTariffsActivityMainToolbar, @NonNull FragmentContainerView oneWidgetDynamicTariffsNavHostFragment) {
        this.rootView = rootView;
        this.oneWidgetDynamicTariffsActivityMainToolbar = oneWidgetDynamicTariffsActivityMainToolbar;
        this.oneWidgetDynamicTariffsNavHostFragment = oneWidgetDynamicTariffsNavHostFragment;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OneWidgetDynamicTariffsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetDynamicTariffsActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so the parent only supplies layout parameters; the
        // explicit addView below does the attaching, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.one_widget_dynamic_tariffs_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneWidgetDynamicTariffsActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the id of the child being looked up, so the exception below names the
        // first missing view: the toolbar if it is absent, otherwise the nav host container, whose
        // id is copied in when its lookup fails.
        int id = R.id.one_widget_dynamic_tariffs_activity_main_toolbar;
        OneToolbar oneWidgetDynamicTariffsActivityMainToolbar = (OneToolbar) ViewBindings.findChildViewById(rootView, id);
        if (oneWidgetDynamicTariffsActivityMainToolbar != null) {
            int id2 = R.id.one_widget_dynamic_tariffs_nav_host_fragment;
            FragmentContainerView oneWidgetDynamicTariffsNavHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id2);
            if (oneWidgetDynamicTariffsNavHostFragment != null) {
                return new OneWidgetDynamicTariffsActivityMainBinding((LinearLayout) rootView, oneWidgetDynamicTariffsActivityMainToolbar, oneWidgetDynamicTariffsNavHostFragment);
            }
            id = id2;
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
