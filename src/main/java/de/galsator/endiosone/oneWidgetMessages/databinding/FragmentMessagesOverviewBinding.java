/*
 * Holds the views of the message overview screen, whose root is a SwipeRefreshLayout containing a
 * no-items text, a progress bar and a recycler view. inflate builds the tree from that layout and
 * hands it to bind, which checks the three children in order and throws naming the first one
 * missing. The root is stored twice, as rootView and as pullToRefresh, so refresh handling and
 * getRoot reach the same object.
 */
package de.galsator.endiosone.oneWidgetMessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetMessages.R;

public final class FragmentMessagesOverviewBinding implements ViewBinding {
    public final OneTextView fragmentMessagesOverviewNoItemsText;
    public final ProgressBar fragmentMessagesOverviewProgressBar;
    public final RecyclerView fragmentMessagesOverviewRecyclerView;
    /**
     * Always the same instance as rootView; it is never searched for among the children.
     */
    public final SwipeRefreshLayout pullToRefresh;
    private final SwipeRefreshLayout rootView;

    private FragmentMessagesOverviewBinding(SwipeRefreshLayout rootView, OneTextView fragmentMessagesOverviewNoItemsText, ProgressBar fragmentMessagesOverviewProgressBar, RecyclerView fragmentMessagesOverviewRecyclerView, SwipeRefreshLayout pullToRefresh) {
        this.rootView = rootView;
        this.fragmentMessagesOverviewNoItemsText = fragmentMessagesOverviewNoItemsText;
        this.fragmentMessagesOverviewProgressBar = fragmentMessagesOverviewProgressBar;
        this.fragmentMessagesOverviewRecyclerView = fragmentMessagesOverviewRecyclerView;
        this.pullToRefresh = pullToRefresh;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMessagesOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMessagesOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; attaching happens by hand below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_messages_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMessagesOverviewBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception below names the first missing view;
        // if the text and progress bar are found but the recycler view is not, the message names
        // fragment_messages_overview_recycler_view.
        int id = R.id.fragment_messages_overview_no_items_text;
        OneTextView oneTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
        if (oneTextView != null) {
            id = R.id.fragment_messages_overview_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.fragment_messages_overview_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The cast root fills both the rootView and pullToRefresh slots, so the layout
                    // root must be a SwipeRefreshLayout or this cast throws ClassCastException.
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                    return new FragmentMessagesOverviewBinding(swipeRefreshLayout, oneTextView, progressBar, recyclerView, swipeRefreshLayout);
                }
            }
        }
        // Reached only when one of the three child lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
