/*
 * Shows the tile's images in a ViewPager2, can draw a title over a shadow gradient, and rotates
 * the pages on a CountDownTimer. The constructor wires the tile's attach listener and the pager
 * adapter, and subclasses then call setupTitle and setupAutoSwipes from bind. Attach-state
 * callbacks stop the timer and the page listener when the tile leaves the screen and restart them
 * when it returns. A manual swipe swaps in a longer one-shot timer before the regular rotation
 * resumes.
 */
package de.galsator.endiosone.oneWidgetImage.viewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer

import androidx.viewpager2.widget.ViewPager2

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.ThemeContainer
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.tile.AttachStateListener
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetImage.adapters.ImageAdapter
import de.galsator.endiosone.oneWidgetImage.tile.ImageConfigValues
import de.galsator.endiosone.oneWidgetImage.tile.ImageTileViewHolderProvider
import de.galsator.endiosone.oneWidgetImage.viewholders.models.ImageDetailsModel
import de.galsator.endiosone.oneWidgetImage.viewholders.models.toDetailsModels

import java.util.concurrent.TimeUnit

import org.koin.core.context.GlobalContext

abstract class BasePlainTileViewHolder(
    tileData: TileData,
    private val tileView: TileView,
    private val oneWidgetImageViewPager: ViewPager2,
) : TileViewHolder(tileView, tileData),
    AttachStateListener {

    /**
     * Next page index used by swipeOnce; the page callback overwrites it with the selected
     * position.
     */
    private var currentImageIndex = 0

    private val themeContainer: ThemeContainer by GlobalContext.get().scopeRegistry.rootScope.inject()

    internal var timer: CountDownTimer? = null

    private var isTileVisible = false

    /**
     * Rotation period in milliseconds, set by setupAutoSwipes and shared by the regular and
     * post-swipe timers; it is zero until then.
     */
    private var interval = 0L

    private val configValues = ImageConfigValues(tileData)

    private val detailsModels = tileData.toDetailsModels()

    /**
     * Rotation needs at least two images and a non-blank rhythm, so a single image never
     * auto-swipes.
     */
    private val isAutoSwipeEnabled
        get() = detailsModels.size > 1 && configValues.rotatingRhythm.isNotBlank()

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentImageIndex = position
        }
    }

    init {
        setupTileView()
        setupViewPager(detailsModels)
    }

    override fun onAttachedAndVisible() {
        // start() restarts the countdown from its full duration; unregistering first keeps the
        // listener from being added twice.
        if (!isTileVisible) {
            timer?.start()
            oneWidgetImageViewPager.unregisterOnPageChangeCallback(pageChangeListener)
            oneWidgetImageViewPager.registerOnPageChangeCallback(pageChangeListener)
            isTileVisible = true
        }
    }

    override fun onAttachedAndNotVisible() {
        cancelTimer()
    }

    override fun onDestroyed() {
        cancelTimer()
    }

    override fun onDetached() {
        cancelTimer()
    }

    fun setupTitle(
        textView: OneTextView,
        orientation: GradientDrawable.Orientation
    ) {
        // With a blank title the text view is left untouched; otherwise its background fades from
        // the theme's shadow color to transparent along the given orientation.
        if (configValues.title.isNotBlank()) {
            textView.text = configValues.title
            textView.background = GradientDrawable(
                orientation,
                IntArray(2).apply {
                    this[0] = themeContainer.commonColors().shadow
                    this[1] = Color.TRANSPARENT
                }
            )
        }
    }

    /**
     * Each call cancels any running timer before creating a new one, so rebinding never leaves two
     * rotations running.
     */
    fun setupAutoSwipes() {
        if (isAutoSwipeEnabled) {
            interval = getIntervalFromConfig()
            timer?.cancel()
            timer = getRegularTimer(detailsModels)
            timer?.start()
        }
    }

    private fun cancelTimer() {
        // Resetting the flag lets the next onAttachedAndVisible restart the timer and re-register
        // the listener.
        isTileVisible = false
        timer?.cancel()
        oneWidgetImageViewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    private fun setupTileView() {
        tileView.attachStateListener = this
        tileView.showBorder = configValues.showBorder
    }

    private fun setupViewPager(images: List<ImageDetailsModel>) {
        oneWidgetImageViewPager.adapter = ImageAdapter(
            images = images.toMutableList(),
            onClick = { position ->
                if (!configValues.notClickable) {
                    // Opens the image activity at the tapped position for this widget, unless the
                    // tile is configured as not clickable.
                    itemView.context.startActivity(
                        ImageTileViewHolderProvider.getImageActivityIntent(
                            itemView.context,
                            position,
                            tileData.widgetId
                        )
                    )
                }
            },
            onTouch = {
                if (!configValues.notClickable && isAutoSwipeEnabled) {
                    // Example: with a rhythm of "3" the rotation pauses for 10000 ms after a
                    // manual swipe, then swipes once and resumes every 3000 ms.
                    timer?.cancel()
                    // After a manual swipe, wait longer before resuming the regular rotation
                    timer = object : CountDownTimer(
                        TimeUnit.SECONDS.toMillis(INTERACTIVE_INTERVAL_SEC),
                        interval
                    ) {
                        override fun onTick(millisUntilFinished: Long) = Unit

                        override fun onFinish() {
                            timer = getRegularTimer(images)
                            swipeOnce(images)
                            timer?.start()
                        }
                    }
                    timer?.start()
                }
            }
        )

        oneWidgetImageViewPager.beginFakeDrag()
        oneWidgetImageViewPager.fakeDragBy(OFFSET_PX)
        oneWidgetImageViewPager.endFakeDrag()

        oneWidgetImageViewPager.unregisterOnPageChangeCallback(pageChangeListener)
        oneWidgetImageViewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    internal fun swipeOnce(images: List<ImageDetailsModel>) {
        // Wraps past the end: with three images an index of 3 goes back to 0 before the page is
        // set.
        if (currentImageIndex > images.lastIndex) currentImageIndex = 0

        oneWidgetImageViewPager.setCurrentItem(currentImageIndex, true)

        currentImageIndex++
    }

    // Swipes once per interval and restarts the holder's current timer
    internal fun getRegularTimer(images: List<ImageDetailsModel>): CountDownTimer =
        object : CountDownTimer(interval, interval) {
            override fun onTick(millisUntilFinished: Long) = Unit

            // Ticks are ignored; only the finish at the end of each interval swipes, then the
            // timer is started again to repeat.
            override fun onFinish() {
                swipeOnce(images)
                timer?.start()
            }
        }

    private fun getIntervalFromConfig(): Long {
        // Reads the rhythm as whole seconds, so "4" gives 4000 ms; a non-numeric or non-positive
        // rhythm falls back to the default constant, which is returned as is.
        return configValues.rotatingRhythm.toLongOrNull()?.takeIf { it > 0 }?.times(MS_IN_SECOND)
            ?: DEFAULT_AUTO_SCROLL_INTERVAL_SEC
    }

    companion object {
        private const val OFFSET_PX = 0F
        private const val MS_IN_SECOND = 1000L
        private const val DEFAULT_AUTO_SCROLL_INTERVAL_SEC = 5000L
        private const val INTERACTIVE_INTERVAL_SEC = 10L
    }
}
