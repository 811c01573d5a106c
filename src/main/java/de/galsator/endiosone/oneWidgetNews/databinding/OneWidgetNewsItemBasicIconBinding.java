/*
 * Binds the basic-icon news item layout, rooted in a TileView, to fields for its date, source,
 * title and description texts, its media background and its inner ConstraintLayout. The inflate
 * overloads create the tree from R.layout.one_widget_news_item_basic_icon and delegate to bind,
 * which alone calls the private constructor. bind resolves the six children in a fixed order and
 * throws naming the first missing one, so a returned binding never holds a null view.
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

public final class OneWidgetNewsItemBasicIconBinding implements ViewBinding {
    /**
     * Typed as TileView to match the cast in bind; getRoot hands it out for the caller to place.
     */
    @NonNull
    private final TileView rootView;

    @NonNull
    public final OneTextView dateText;

    @NonNull
    public final OneTextView description;

    /**
     * Looked up by the snake_case id news_detail_feed_item_background, not by a camelCase id
     * matching this field name.
     */
    @NonNull
    public final OneViewMediaBackground newsDetailFeedItemBackground;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final OneTextView sourceText;

    @NonNull
    public final OneTextView titleText;

    private OneWidgetNewsItemBasicIconBinding(@NonNull TileView rootView,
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
    public static OneWidgetNewsItemBasicIconBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is returned detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetNewsItemBasicIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the new root, not the parent, is returned, then adds it by hand
        // when asked; a parent must be passed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.one_widget_news_item_basic_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneWidgetNewsItemBasicIconBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // The order of checks decides what is reported: if only sourceText is absent, the four
        // earlier lookups succeed, id is left at R.id.sourceText and titleText is never looked up.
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

            // The root must be a TileView for this cast to succeed.
            return new OneWidgetNewsItemBasicIconBinding((TileView) rootView, dateText, description,
                    newsDetailFeedItemBackground, parentLayout, sourceText, titleText);
        }
        // Reports only the first missing view by resource name; later ones stay unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
