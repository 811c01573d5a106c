/*
 * Wraps the news screen layout, whose root is a CoordinatorLayout, in an object holding direct
 * references to six child views, so callers avoid repeated id lookups. Both inflate overloads
 * build the tree from R.layout.activity_news_main and pass the root to bind, the only caller of
 * the private constructor. bind finds each required child by its R.id value in a fixed order and
 * either returns a complete binding or throws naming the first absent view, so every public field
 * is non-null once an instance exists.
 */
package de.galsator.endiosone.oneWidgetNews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.OneToolbar;
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet;
import de.galsator.endiosone.oneWidgetNews.R;

public final class ActivityNewsMainBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, typed as the layout's root class so callers need
     * no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout coordinatorLayout;

    @NonNull
    public final OneTextView errorMessageTextView;

    @NonNull
    public final OneFilterBottomSheet newsCategoriesBottomSheet;

    @NonNull
    public final OneToolbar newsToolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private ActivityNewsMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout coordinatorLayout, @NonNull OneTextView errorMessageTextView,
            @NonNull OneFilterBottomSheet newsCategoriesBottomSheet,
            @NonNull OneToolbar newsToolbar, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.errorMessageTextView = errorMessageTextView;
        this.newsCategoriesBottomSheet = newsCategoriesBottomSheet;
        this.newsToolbar = newsToolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add it to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attaching, because LayoutInflater returns the
        // parent rather than the new root when told to attach; the parent still supplies layout
        // params. When attachToParent is true the parent is dereferenced, so one is required then.
        View root = inflater.inflate(R.layout.activity_news_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // The labelled block is left at the first null lookup with id still set to that view; e.g.
        // if newsToolbar is absent, progressBar and recyclerView are never looked up and the error
        // names newsToolbar.
        missingId: {
            id = R.id.coordinatorLayout;
            ConstraintLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.errorMessageTextView;
            OneTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTextView == null) {
                break missingId;
            }

            id = R.id.newsCategoriesBottomSheet;
            OneFilterBottomSheet newsCategoriesBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (newsCategoriesBottomSheet == null) {
                break missingId;
            }

            id = R.id.newsToolbar;
            OneToolbar newsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (newsToolbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the given root to be a CoordinatorLayout; any other root fails
            // here only after all six children were found.
            return new ActivityNewsMainBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    errorMessageTextView, newsCategoriesBottomSheet, newsToolbar, progressBar,
                    recyclerView);
        }
        // Turns the numeric id into its package:type/name form so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
