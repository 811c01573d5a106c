/*
 * Maps each transform choice to an ImageView scale type.
 */
package de.galsator.endiosone.foundation.image

import android.widget.ImageView

enum class TransformStrategy(val scaleType: ImageView.ScaleType) {
    /**
     * NONE uses CENTER_CROP's scale type, so the two differ only by name.
     */
    NONE(scaleType = ImageView.ScaleType.CENTER_CROP ),
    FIT_CENTER(scaleType = ImageView.ScaleType.FIT_CENTER ),
    CENTER_INSIDE(scaleType = ImageView.ScaleType.CENTER_INSIDE ),
    CENTER_CROP(scaleType = ImageView.ScaleType.CENTER_CROP )
}
