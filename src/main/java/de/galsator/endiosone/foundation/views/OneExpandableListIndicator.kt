/*
 * An image view showing a right-pointing chevron that rotates 90 degrees clockwise about its
 * centre when expanded and back to 0 when collapsed. Assigning isExpanded starts the matching 100
 * ms linear rotation. Both animations set fillAfter, so the final angle stays after the animation
 * ends.
 */
package de.galsator.endiosone.foundation.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

class OneExpandableListIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Every assignment animates, even if the value is unchanged. Setting false twice replays the
     * 90→0 rotation, and the initial value false shows the unrotated chevron.
     */
    var isExpanded: Boolean = false
        set(isExpanded) {
            field = isExpanded
            if (isExpanded) {
                this.startAnimation(animationExpand)
            } else {
                this.startAnimation(animationCollapse)
            }

        }

    /**
     * The pivot is at half the view's own width and height, so the chevron turns in place.
     */
    private val animationExpand = RotateAnimation(
        0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
            duration = 100
            interpolator = LinearInterpolator()
            fillAfter = true
        }

    private val animationCollapse = RotateAnimation(
        90f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
            duration = 100
            interpolator = LinearInterpolator()
            fillAfter = true
        }

    init {
        this.setImageResource(R.drawable.ic_baseline_chevron_right_24)
    }
}
