/*
 * Shows a MediaSource in one of three stacked child views (image, video or PDF preview) and always
 * hides the other two. loadMedia stores the source and picks the child: image is checked first,
 * then video, then the PDF media type, and a null source shows the default placeholder image. Host
 * code drives video playback through onAttachedAndVisible and onAttachedAndNotVisible, which start
 * or pause the player only when the stored source has a valid video. Click listeners open
 * fullscreen viewers for the stored source, but only after enableFullScreenView(true). The stored
 * mediaObject is the state that loading, playback and clicks all read.
 */
package de.galsator.endiosone.foundation.views.media

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import de.galsator.endiosone.foundation.core.none
import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.image.loadBitmap
import de.galsator.endiosone.foundation.image.loadDrawable
import de.galsator.endiosone.foundation.intent.IntentParams
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.media.PdfPageInfo
import de.galsator.endiosone.foundation.model.media.hasValidImage
import de.galsator.endiosone.foundation.model.media.hasValidVideo
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.video.util.OneVideoUtility
import de.galsator.endiosone.foundation.video.view.OneViewVideoBackground
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.foundation.views.media.internal.ImagePageInfo
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible

import org.koin.core.context.GlobalContext

class OneViewMediaBackground : FrameLayout {
    private val tag = "OneViewMediaBackground"
    /**
     * Read from the XML attribute and used only once, in the constructor, to choose which playback
     * registration is made.
     */
    private var screenBackgroundVideoPlayback: Boolean = false

    private val imageView: AppCompatImageView
    private val videoView: OneViewVideoBackground
    private val pdfPreview: AppCompatImageView

    /**
     * Starts false, so every click listener returns early until enableFullScreenView(true) is
     * called.
     */
    private var isFullScreenEnabled = false
    private var mediaObject: MediaSource? = null

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        // Attributes are read before the registration below so that screenBackgroundVideoPlayback
        // already holds the XML value.
        if (attrs != null) {
            readAttributes(attrs)
        }

        inflate(context, R.layout.one_view_media_background, this)
        imageView = findViewById(R.id.one_view_media_background_image)
        videoView = findViewById(R.id.one_view_media_background_video)
        pdfPreview = findViewById(R.id.one_view_media_background_pdf_preview)

        // isClickable comes from the attributes the FrameLayout constructor already applied; a
        // view made clickable later gets no listeners.
        if (isClickable) {
            setImageViewClickListener()
            setPdfViewClickListener()
            setVideoViewClickListener()
        }

        if (!isInEditMode) {
            val oneVideoUtils: OneVideoUtility by GlobalContext.get().inject()
            if (screenBackgroundVideoPlayback) {
                // The cast requires a FragmentActivity context; any other context throws
                // ClassCastException here.
                oneVideoUtils.registerScreenBackgroundPlayback(context as FragmentActivity, this.rootView)
            } else {
                oneVideoUtils.registerPlayback(context as FragmentActivity, this.rootView)
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.OneViewMediaBackground)
        screenBackgroundVideoPlayback = a.getBoolean(R.styleable.OneViewMediaBackground_screenBackgroundVideoPlayback, false)
        a.recycle()
    }

    private fun setImageViewClickListener() {
        imageView.setOnClickListener {
            if (!isFullScreenEnabled) {
                return@setOnClickListener
            }

            // Both a valid image and a non-null url are required, so an image supplied only as a
            // bitmap does not open fullscreen.
            mediaObject
                ?.takeIf { it.hasValidImage() }
                ?.takeIf { it.url != null }
                ?.let {
                    val params = IntentParams(ImagePageInfo(it.url))
                    OneMediaImageUtility.openImage(context, params)
                }
        }
    }

    private fun setVideoViewClickListener() {
        videoView.setOnClickListener {
            if (!isFullScreenEnabled) {
                return@setOnClickListener
            }

            mediaObject
                ?.takeIf { it.hasValidVideo() }
                ?.let {
                    videoView.openFullScreen()
                }
        }
    }

    private fun setPdfViewClickListener() {
        pdfPreview.setOnClickListener {
            if (!isFullScreenEnabled) {
                return@setOnClickListener
            }

            mediaObject
                ?.takeIf { it.mediaType == MediaSource.MediaType.PDF }
                ?.let {
                    // Both the remote url and the local file from content are passed on, and
                    // either may be null.
                    val params = IntentParams(PdfPageInfo(it.url, it.content?.fileLocal))
                    OneMediaPdfUtility.openPdf(context, params)
                }
        }
    }

    fun enableFullScreenView(isEnabled: Boolean) {
        isFullScreenEnabled = isEnabled
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        videoView.setResizeMode(resizeMode)
    }

    fun loadMedia(mediaObject: MediaSource?) {
        Log.d(tag, "loadMedia - $mediaObject")
        this.mediaObject = mediaObject

        // Order decides the child: a source that passes both hasValidImage and hasValidVideo is
        // shown as an image.
        mediaObject?.run {
            when {
                // The content bitmap is passed along so loadImage can fall back to it when the url
                // is blank.
                hasValidImage() -> loadImage(url, loadingOptions, content?.bitmap)
                hasValidVideo() -> loadVideo()
                // A source matching none of these branches changes nothing, so the previously
                // shown child stays visible.
                mediaType == MediaSource.MediaType.PDF -> showPdfPreview()
            }
        } ?: run {
            // With no arguments, loadImage falls through to the default drawable branch.
            loadImage() // pass empty values to force load the placeholder
        }
    }

    fun onAttachedAndVisible(mediaObject: MediaSource?) {
        Log.d(tag, "onAttachedAndVisible - $mediaObject")
        // The media is reloaded every time this is called, not only the first time.
        loadMedia(mediaObject)

        if (mediaObject?.hasValidVideo() == true) {
            videoView.startPlayer()
        }
    }

    fun onAttachedAndNotVisible() {
        Log.d(tag, "onAttachedAndNotVisible - $mediaObject")

        // Only pauses the player; the source and its visible child stay unchanged.
        if (mediaObject?.hasValidVideo() == true) {
            videoView.pausePlayer()
        }
    }

    fun onDetached() {
        Log.d(tag, "onDetached - $mediaObject")
    }

    fun onDestroyed() {
        Log.d(tag, "onDestroyed - $mediaObject")
    }

    fun getMediaObject(): MediaSource? {
        return mediaObject
    }

    @Deprecated(
        message = "Will be removed",
        replaceWith = ReplaceWith("onAttachedAndVisible(mediaObject) call"),
    )
    /**
     * Reuses the stored source, so it reloads whatever the last loadMedia call set.
     */
    fun attach() {
        onAttachedAndVisible(mediaObject)
    }

    @Deprecated(
        message = "Will be removed",
        replaceWith = ReplaceWith("onDetached() call"),
    )
    fun detach() {
        onDetached()
    }

    fun getVideoView(): OneViewVideoBackground {
        return videoView
    }

    fun getImageView(): AppCompatImageView {
        return imageView
    }

    fun getPdfPreview(): AppCompatImageView {
        return pdfPreview
    }

    private fun showPdfPreview() {
        Log.d(tag, "showPdfPreview")

        imageView.gone()
        videoView.gone()

        pdfPreview.visible()
    }

    private fun loadVideo() {
        Log.d(tag, "loadVideo - $mediaObject")

        imageView.gone()
        pdfPreview.gone()

        videoView.visible()
        val url = mediaObject?.url
        // When the source has no replay value, none() is used.
        val replay = mediaObject?.replay ?: none()

        videoView.loadMedia(url, true, replay)
    }

    private fun loadImage(
        url: String? = null,
        loadingOptions: ImageLoadingOptions? = null,
        bitmap: Bitmap? = null,
    ) {
        Log.d(tag, "loadImage - $mediaObject")
        videoView.gone()
        pdfPreview.gone()

        imageView.visible()
        // Cleared on every load so a description from earlier media does not stay on the new
        // image.
        imageView.contentDescription = null
        imageView.run {
            // Precedence is a non-blank url, then the bitmap, then the default drawable; for
            // example, a url of "   " with a bitmap present loads the bitmap.
            when {
                !url.isNullOrBlank() ->
                    load(url, loadingOptions)
                bitmap != null ->
                    loadBitmap(bitmap, loadingOptions)
                else ->
                    loadDrawable(ContextCompat.getDrawable(context, de.galsator.endiosone.foundation.image.R.drawable.default_image), loadingOptions)
            }
        }
    }
}
