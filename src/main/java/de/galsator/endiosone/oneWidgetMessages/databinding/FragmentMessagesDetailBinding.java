/*
 * Wraps the message detail layout, whose root is a ScrollView, and exposes its body, date and
 * title text views plus the media image and the frame around it as final fields. inflate builds
 * the tree from that layout and passes it to bind, which looks up each child in turn and builds
 * the binding only if all five are present. The object holds no other state, so its fields can be
 * read right after inflate or bind returns.
 */
package de.galsator.endiosone.oneWidgetMessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.views.OneTextView;
import de.galsator.endiosone.oneWidgetMessages.R;

public final class FragmentMessagesDetailBinding implements ViewBinding {
    public final OneTextView fragmentMessagesDetailBody;
    public final OneTextView fragmentMessagesDetailDate;
    public final ImageView fragmentMessagesDetailMedia;
    public final FrameLayout fragmentMessagesDetailMediaLayout;
    public final OneTextView fragmentMessagesDetailTitle;
    /**
     * Kept private and handed out through getRoot, which returns it typed as a ScrollView.
     */
    private final ScrollView rootView;

    private FragmentMessagesDetailBinding(ScrollView rootView, OneTextView fragmentMessagesDetailBody, OneTextView fragmentMessagesDetailDate, ImageView fragmentMessagesDetailMedia, FrameLayout fragmentMessagesDetailMediaLayout, OneTextView fragmentMessagesDetailTitle) {
        this.rootView = rootView;
        this.fragmentMessagesDetailBody = fragmentMessagesDetailBody;
        this.fragmentMessagesDetailDate = fragmentMessagesDetailDate;
        this.fragmentMessagesDetailMedia = fragmentMessagesDetailMedia;
        this.fragmentMessagesDetailMediaLayout = fragmentMessagesDetailMediaLayout;
        this.fragmentMessagesDetailTitle = fragmentMessagesDetailTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentMessagesDetailBinding inflate(LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    public static FragmentMessagesDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs; the manual addView below then does the attaching, and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_messages_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMessagesDetailBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup returns null and the nested
        // checks fall through, the message at the end names the first missing view; for example,
        // if body and date are found but the media image is absent, id still equals
        // fragment_messages_detail_media when the exception is built.
        int id = R.id.fragment_messages_detail_body;
        OneTextView oneTextView = (OneTextView) ViewBindings.findChildViewById(rootView, id);
        if (oneTextView != null) {
            id = R.id.fragment_messages_detail_date;
            OneTextView oneTextView2 = (OneTextView) ViewBindings.findChildViewById(rootView, id);
            if (oneTextView2 != null) {
                id = R.id.fragment_messages_detail_media;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.fragment_messages_detail_media_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        id = R.id.fragment_messages_detail_title;
                        OneTextView oneTextView3 = (OneTextView) ViewBindings.findChildViewById(rootView, id);
                        if (oneTextView3 != null) {
                            // The root is cast to ScrollView here, so a layout with another root
                            // type throws ClassCastException even when all five children exist.
                            return new FragmentMessagesDetailBinding((ScrollView) rootView, oneTextView, oneTextView2, imageView, frameLayout, oneTextView3);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
