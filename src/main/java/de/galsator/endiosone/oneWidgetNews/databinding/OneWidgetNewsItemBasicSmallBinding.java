/*
 * Binds the basic-small news item layout, rooted in a TileView, to its date, source, title and
 * description texts, its media background and its inner ConstraintLayout. It uses the same ids and
 * field names as the basic-icon binding and differs only in inflating
 * R.layout.one_widget_news_item_basic_small. Inflation always ends in bind, which checks the six
 * children in a fixed order and either builds the binding through the private constructor or
 * throws naming the first missing view.
 */
package de.galsator.endiosone.oneWidgetNews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.foundation.views.tile.TileView;
import de.galsator.endiosone.oneWidgetNews.R;

public final class OneWidgetNewsItemBasicSmallBinding implements ViewBinding {
    @NonNull
    private final TileView rootView;

    @NonNull
    public final OneTextView dateText;

    @NonNull
    public final OneTextView description;

    /**
     * Bound through the id news_detail_feed_item_background, so renaming that id in the layout
     * breaks this lookup.
     */
    @NonNull
    public final OneViewMediaBackground newsDetailFeedItemBackground;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final OneTextView sourceText;

    @NonNull
    public final OneTextView titleText;

    /**
     * Reached only from bind, so each argument has already been checked for null.
     */
    private OneWidgetNewsItemBasicSmallBinding(@NonNull TileView rootView,
            @NonNull OneTextView dateText, @NonNull OneTextView description,
            @NonNull OneViewMediaBackground newsDetailFeedItemBackground,
            @NonNull ConstraintLayout parentLayout, @NonNull OneTextView sourceText,
            @NonNull OneTextView titleText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.description = description;
        this.newsDetailFeedItemBackground = newsDetailFeedItemBackground;
        this.parentLayout = parentLayout;
        this.sourceText = sourceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public TileView getRoot() {
        return rootView;
    }

    @NonNull
    public static OneWidgetNewsItemBasicSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller attaches it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetNewsItemBasicSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater so that the new root is what
        // bind receives; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.one_widget_news_item_basic_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneWidgetNewsItemBasicSmallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A break carries the current id to the error path below; e.g. a layout without
        // description stops at the second check with id equal to R.id.description.
        missingId: {
            id = R.id.dateText;
            OneTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.description;
            OneTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.news_detail_feed_item_background;
            OneViewMediaBackground newsDetailFeedItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (newsDetailFeedItemBackground == null) {
                break missingId;
            }

            id = R.id.parentLayout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.sourceText;
            OneTextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.titleText;
            OneTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Succeeds only when the root is a TileView; this is checked after all children are
            // found.
            return new OneWidgetNewsItemBasicSmallBinding((TileView) rootView, dateText,
                    description, newsDetailFeedItemBackground, parentLayout, sourceText, titleText);
        }
        // getResourceName resolves the id stored by the last lookup before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
