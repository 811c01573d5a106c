/*
 * Binds the icon-carousel news item layout, rooted in a ConstraintLayout, to its title and
 * description texts and its media background. The inflate overloads build the tree from
 * R.layout.one_widget_news_item_icon_carousel and hand it to bind. bind looks up the three
 * children in the order description, media background, title, and returns a binding through the
 * private constructor only when all are present; otherwise it throws naming the first missing one.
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
import de.galsator.endiosone.oneWidgetNews.R;

public final class OneWidgetNewsItemIconCarouselBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout to match the cast in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneTextView oneWidgetNewsItemIconCarouselDescription;

    @NonNull
    public final OneViewMediaBackground oneWidgetNewsItemIconCarouselMediaBackground;

    @NonNull
    public final OneTextView oneWidgetNewsItemIconCarouselTitle;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private OneWidgetNewsItemIconCarouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull OneTextView oneWidgetNewsItemIconCarouselDescription,
            @NonNull OneViewMediaBackground oneWidgetNewsItemIconCarouselMediaBackground,
            @NonNull OneTextView oneWidgetNewsItemIconCarouselTitle) {
        this.rootView = rootView;
        this.oneWidgetNewsItemIconCarouselDescription = oneWidgetNewsItemIconCarouselDescription;
        this.oneWidgetNewsItemIconCarouselMediaBackground =
            oneWidgetNewsItemIconCarouselMediaBackground;
        this.oneWidgetNewsItemIconCarouselTitle = oneWidgetNewsItemIconCarouselTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneWidgetNewsItemIconCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetNewsItemIconCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the item root instead of the parent; when
        // attachToParent is true a parent must be given, as it is dereferenced.
        View root = inflater.inflate(R.layout.one_widget_news_item_icon_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneWidgetNewsItemIconCarouselBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Exits at the first absent child with id naming it; e.g. if only the title is missing,
        // description and media background are found and the error names the title id.
        missingId: {
            id = R.id.one_widget_news_item_icon_carousel_description;
            OneTextView oneWidgetNewsItemIconCarouselDescription = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetNewsItemIconCarouselDescription == null) {
                break missingId;
            }

            id = R.id.one_widget_news_item_icon_carousel_media_background;
            OneViewMediaBackground oneWidgetNewsItemIconCarouselMediaBackground = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetNewsItemIconCarouselMediaBackground == null) {
                break missingId;
            }

            id = R.id.one_widget_news_item_icon_carousel_title;
            OneTextView oneWidgetNewsItemIconCarouselTitle = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetNewsItemIconCarouselTitle == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout or this cast fails.
            return new OneWidgetNewsItemIconCarouselBinding((ConstraintLayout) rootView,
                    oneWidgetNewsItemIconCarouselDescription,
                    oneWidgetNewsItemIconCarouselMediaBackground,
                    oneWidgetNewsItemIconCarouselTitle);
        }
        // Converts the id of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
