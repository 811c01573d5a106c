/*
 * Binds the layout of one entry in the message overview list, whose root is an OverviewItemView,
 * exposing date and title text, the media image, its surrounding frame and a progress bar for the
 * media. inflate builds the tree and passes it to bind, which checks the five children in a fixed
 * order and throws naming the first one missing, so a returned binding never holds a null view.
 * The binding keeps only these final references and no other state.
 */
package de.galsator.endiosone.oneWidgetMessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetMessages.R;
import de.galsator.endiosone.oneWidgetMessages.ui.views.OverviewItemView;

public final class ItemMessagesOverviewBinding implements ViewBinding {
    public final OneTextView itemMessagesOverviewDate;
    public final ImageView itemMessagesOverviewMedia;
    public final FrameLayout itemMessagesOverviewMediaLayout;
    public final ProgressBar itemMessagesOverviewMediaProgressBar;
    public final OneTextView itemMessagesOverviewTitle;
    /**
     * Private and typed as OverviewItemView, so getRoot returns that type without a cast at the
     * call site.
     */
    private final OverviewItemView rootView;

    private ItemMessagesOverviewBinding(OverviewItemView rootView, OneTextView itemMessagesOverviewDate, ImageView itemMessagesOverviewMedia, FrameLayout itemMessagesOverviewMediaLayout, ProgressBar itemMessagesOverviewMediaProgressBar, OneTextView itemMessagesOverviewTitle) {
        this.rootView = rootView;
        this.itemMessagesOverviewDate = itemMessagesOverviewDate;
        this.itemMessagesOverviewMedia = itemMessagesOverviewMedia;
        this.itemMessagesOverviewMediaLayout = itemMessagesOverviewMediaLayout;
        this.itemMessagesOverviewMediaProgressBar = itemMessagesOverviewMediaProgressBar;
        this.itemMessagesOverviewTitle = itemMessagesOverviewTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public OverviewItemView getRoot() {
        return this.rootView;
    }

    public static ItemMessagesOverviewBinding inflate(LayoutInflater inflater) {
        // No parent means no layout params from one, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the parent still supplies layout params, so passing it is
     * worthwhile even when the entry is attached later elsewhere.
     */
    public static ItemMessagesOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_messages_overview, parent, false);
        // Attaching by hand keeps root as the inflated entry; parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMessagesOverviewBinding bind(View rootView) {
        // Lookups run in the order date, media, media layout, progress bar, title, and id always
        // holds the current one; for example, if the first three are found but the progress bar is
        // not, the message names item_messages_overview_media_progress_bar.
        int id = R.id.item_messages_overview_date;
        OneTextView oneTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
        if (oneTextView != null) {
            id = R.id.item_messages_overview_media;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.item_messages_overview_media_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = R.id.item_messages_overview_media_progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.item_messages_overview_title;
                        OneTextView oneTextView2 = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                        if (oneTextView2 != null) {
                            // The root must be an OverviewItemView, otherwise this cast throws
                            // ClassCastException even when every child was found.
                            return new ItemMessagesOverviewBinding((OverviewItemView) rootView, oneTextView, imageView, frameLayout, progressBar, oneTextView2);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups above returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
