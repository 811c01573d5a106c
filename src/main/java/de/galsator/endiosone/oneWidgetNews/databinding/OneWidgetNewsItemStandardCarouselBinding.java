/*
 * Binds the standard-carousel news item layout, rooted in a ConstraintLayout, to its title and
 * description texts, an icon image, a media background and a Guideline. Both inflate overloads
 * create the tree from R.layout.one_widget_news_item_standard_carousel and pass it to bind, the
 * only caller of the private constructor. bind checks the five children in the order description,
 * divider, icon, media background, title and throws naming the first missing one, so a returned
 * binding has every field set.
 */
package de.galsator.endiosone.oneWidgetNews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground;
import de.galsator.endiosone.oneWidgetNews.R;

public final class OneWidgetNewsItemStandardCarouselBinding implements ViewBinding {
    /**
     * Returned by getRoot as ConstraintLayout, the type bind casts the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OneTextView oneWidgetNewsItemStandardCarouselDescription;

    /**
     * A Guideline draws nothing, yet it is still a required child: bind throws if the layout lacks
     * it.
     */
    @NonNull
    public final Guideline oneWidgetNewsItemStandardCarouselDivider;

    /**
     * Plain ImageView rather than a custom view class; the layout must declare a view assignable
     * to it.
     */
    @NonNull
    public final ImageView oneWidgetNewsItemStandardCarouselIcon;

    @NonNull
    public final OneViewMediaBackground oneWidgetNewsItemStandardCarouselMediaBackground;

    @NonNull
    public final OneTextView oneWidgetNewsItemStandardCarouselTitle;

    /**
     * Private; bind supplies every argument only after its null checks.
     */
    private OneWidgetNewsItemStandardCarouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull OneTextView oneWidgetNewsItemStandardCarouselDescription,
            @NonNull Guideline oneWidgetNewsItemStandardCarouselDivider,
            @NonNull ImageView oneWidgetNewsItemStandardCarouselIcon,
            @NonNull OneViewMediaBackground oneWidgetNewsItemStandardCarouselMediaBackground,
            @NonNull OneTextView oneWidgetNewsItemStandardCarouselTitle) {
        this.rootView = rootView;
        this.oneWidgetNewsItemStandardCarouselDescription =
            oneWidgetNewsItemStandardCarouselDescription;
        this.oneWidgetNewsItemStandardCarouselDivider = oneWidgetNewsItemStandardCarouselDivider;
        this.oneWidgetNewsItemStandardCarouselIcon = oneWidgetNewsItemStandardCarouselIcon;
        this.oneWidgetNewsItemStandardCarouselMediaBackground =
            oneWidgetNewsItemStandardCarouselMediaBackground;
        this.oneWidgetNewsItemStandardCarouselTitle = oneWidgetNewsItemStandardCarouselTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneWidgetNewsItemStandardCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWidgetNewsItemStandardCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the inflater return the item root, which bind needs; when
        // attaching, the parent is used by addView and must not be null.
        View root = inflater.inflate(R.layout.one_widget_news_item_standard_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneWidgetNewsItemStandardCarouselBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Each break leaves id at the view that failed; e.g. if the icon is missing, description
        // and divider were found, the media background and title are skipped and the error names
        // the icon id.
        missingId: {
            id = R.id.one_widget_news_item_standard_carousel_description;
            OneTextView oneWidgetNewsItemStandardCarouselDescription = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetNewsItemStandardCarouselDescription == null) {
                break missingId;
            }

            id = R.id.one_widget_news_item_standard_carousel_divider;
            Guideline oneWidgetNewsItemStandardCarouselDivider = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetNewsItemStandardCarouselDivider == null) {
                break missingId;
            }

            id = R.id.one_widget_news_item_standard_carousel_icon;
            ImageView oneWidgetNewsItemStandardCarouselIcon = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetNewsItemStandardCarouselIcon == null) {
                break missingId;
            }

            id = R.id.one_widget_news_item_standard_carousel_media_background;
            OneViewMediaBackground oneWidgetNewsItemStandardCarouselMediaBackground = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetNewsItemStandardCarouselMediaBackground == null) {
                break missingId;
            }

            id = R.id.one_widget_news_item_standard_carousel_title;
            OneTextView oneWidgetNewsItemStandardCarouselTitle = ViewBindings.findChildViewById(rootView, id);
            if (oneWidgetNewsItemStandardCarouselTitle == null) {
                break missingId;
            }

            // Valid only when the root is a ConstraintLayout; otherwise the cast fails after all
            // five children were found.
            return new OneWidgetNewsItemStandardCarouselBinding((ConstraintLayout) rootView,
                    oneWidgetNewsItemStandardCarouselDescription,
                    oneWidgetNewsItemStandardCarouselDivider, oneWidgetNewsItemStandardCarouselIcon,
                    oneWidgetNewsItemStandardCarouselMediaBackground,
                    oneWidgetNewsItemStandardCarouselTitle);
        }
        // Builds a readable resource name from the stored id before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
