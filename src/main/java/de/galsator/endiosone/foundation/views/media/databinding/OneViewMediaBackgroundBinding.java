/*
 * Binds the three views of the media background layout (an image, a PDF preview image and a
 * OneViewVideoBackground) to typed final fields under a FrameLayout root. Callers either inflate
 * the layout through inflate, which hands the new root to bind, or call bind on a view that is
 * already inflated. Both paths end in the same chain of lookups, which stops at the first child it
 * cannot find and throws a NullPointerException naming it.
 */
package de.galsator.endiosone.foundation.views.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galsator.endiosone.foundation.video.view.OneViewVideoBackground;
import de.galsator.endiosone.foundation.views.media.R;

public final class OneViewMediaBackgroundBinding implements ViewBinding {
    public final AppCompatImageView oneViewMediaBackgroundImage;
    public final AppCompatImageView oneViewMediaBackgroundPdfPreview;
    public final OneViewVideoBackground oneViewMediaBackgroundVideo;
    /**
     * Root of the inflated layout; bind casts the given view to FrameLayout, so a root of any
     * other type raises ClassCastException.
     */
    private final FrameLayout rootView;

    private OneViewMediaBackgroundBinding(FrameLayout rootView, AppCompatImageView oneViewMediaBackgroundImage, AppCompatImageView oneViewMediaBackgroundPdfPreview, OneViewVideoBackground oneViewMediaBackgroundVideo) {
        this.rootView = rootView;
        this.oneViewMediaBackgroundImage = oneViewMediaBackgroundImage;
        this.oneViewMediaBackgroundPdfPreview = oneViewMediaBackgroundPdfPreview;
        this.oneViewMediaBackgroundVideo = oneViewMediaBackgroundVideo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static OneViewMediaBackgroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent can supply layout params while the returned view
     * stays the layout's own root; when attachToParent is true the root is added afterwards, and
     * parent must then be non-null.
     */
    public static OneViewMediaBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_view_media_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OneViewMediaBackgroundBinding bind(View rootView) {
        // id always holds the identifier being looked up, so when a lookup returns null the
        // message below names the first missing view; for example, a missing PDF preview leaves id
        // at one_view_media_background_pdf_preview.
        int id = R.id.one_view_media_background_image;
        AppCompatImageView oneViewMediaBackgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (oneViewMediaBackgroundImage != null) {
            id = R.id.one_view_media_background_pdf_preview;
            AppCompatImageView oneViewMediaBackgroundPdfPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (oneViewMediaBackgroundPdfPreview != null) {
                id = R.id.one_view_media_background_video;
                OneViewVideoBackground oneViewMediaBackgroundVideo = (OneViewVideoBackground) ViewBindings.findChildViewById(rootView, id);
                if (oneViewMediaBackgroundVideo != null) {
                    return new OneViewMediaBackgroundBinding((FrameLayout) rootView, oneViewMediaBackgroundImage, oneViewMediaBackgroundPdfPreview, oneViewMediaBackgroundVideo);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
