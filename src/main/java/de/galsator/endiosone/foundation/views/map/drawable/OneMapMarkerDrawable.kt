/*
 * Draws a map marker as a filled circle with an optional tinted icon and optional text, both
 * placed in a centered square sized at 60% of the larger bound side. Colors are resolved once at
 * construction, which needs the Koin global context to already hold Colors.Common. Text is opt-in:
 * withText builds the views and applyText only has an effect after it. draw recomputes all
 * positions from the current bounds on every call, and toMarkerIcon renders the result into a
 * square bitmap for a Google Maps marker.
 */
package de.galsator.endiosone.foundation.views.map.drawable

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.LinearLayout
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.isDark
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.R
import android.view.ViewGroup
import org.koin.core.context.GlobalContext

/**
 * Map marker drawable: a filled circle with an optional icon and optional text.
 * Tint is applied to the icon only at draw time.
 */
public class OneMapMarkerDrawable(
    private val iconDrawable: Drawable? = null,
    backgroundColor: Int? = null,
    iconTintColor: Int? = null
) : Drawable() {
    private var container: ViewGroup? = null
    private var tvText: OneTextView? = null
    private val secondaryColor = GlobalContext.get().get<Colors.Common>().secondary
    /**
     * Picks white or black for contrast against the marker background color, which is the custom
     * backgroundColor when passed in and the theme's secondary color otherwise.
     */
    private val adaptedIconTintColor: Int = if ((backgroundColor ?: secondaryColor).isDark()) {
        Color.WHITE
    } else {
        Color.BLACK
    }
    private val markerBackgroundColor: Int = backgroundColor ?: secondaryColor
    /**
     * Also used as the text color in withText, so the icon and the text share one tint.
     */
    private val markerIconTintColor: Int = iconTintColor ?: adaptedIconTintColor
    private val bgPaint = Paint().apply {
        isAntiAlias = true
        color = markerBackgroundColor
        style = Paint.Style.FILL
    }

    /**
     * Prepares the text view shown in the marker.
     */
    public fun withText(context: Context): OneMapMarkerDrawable {
        // Calling this again replaces both views and drops any text set before.
        tvText = OneTextView(context).apply {
            setTextStyle(3)
            setTextColor(markerIconTintColor)
        }
        container = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(tvText)
        }
        return this
    }

    /**
     * Sets the text to display in the marker.
     */
    public fun applyText(text: String): OneMapMarkerDrawable {
        // Does nothing unless withText was called first, since tvText is null until then.
        tvText?.text = text
        return this
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val width = bounds.width()
        val height = bounds.height()
        // For 96x96 bounds: 96 * 0.6 = 57.6, truncated to 57, so left and top are (96 - 57) / 2 =
        // 19.5.
        val iconSize = (maxOf(width, height) * ICON_TO_BACKGROUND_RATIO).toInt()
        val left = (width - iconSize) / 2f
        val top = (height - iconSize) / 2f

        // Draw background
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        val cx = width / 2f
        // The radius is half the width, so on non-square bounds the circle is sized by the width,
        // and the clip trims whatever extends past the height.
        canvas.drawCircle(cx, height / 2f, cx, bgPaint)
        canvas.restore()

        // Draw icon if present
        iconDrawable?.let { icon ->
            canvas.save()
            canvas.clipRect(0, 0, width, height)
            canvas.translate(left, top)
            // The tint is set on the passed drawable itself, so it stays on that instance after
            // drawing.
            icon.setTint(markerIconTintColor)
            icon.setBounds(0, 0, iconSize, iconSize)
            icon.draw(canvas)
            canvas.restore()
        }

        // Draw text if present
        container?.let { textContainer ->
            canvas.save()
            canvas.clipRect(0, 0, width, height)
            canvas.translate(left, top)
            // Text is laid out in the same square as the icon, so when both are present they
            // overlap.
            textContainer.measure(iconSize, iconSize)
            textContainer.layout(0, 0, iconSize, iconSize)
            textContainer.draw(canvas)
            canvas.restore()
        }
    }

    public fun toMarkerIcon(resources: Resources): BitmapDescriptor {
        // Bounds are reset to this square before drawing, which replaces any bounds set by the
        // caller.
        val size = resources.getDimensionPixelSize(R.dimen.four_grid_unit)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.save()
        setBounds(0, 0, size, size)
        draw(canvas)
        canvas.restore()
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    public companion object {
        public const val ICON_TO_BACKGROUND_RATIO: Float = 0.6f
    }
}
