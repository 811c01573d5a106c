/*
 * Shows a countdown tile with a title, the remaining days, hours and minutes, an optional
 * background image and an optional tap target. bind reads the config and records the current time.
 * If the end time is still ahead, bind registers this holder as the TickTimer's listener;
 * otherwise it renders zeros at once. Each doOnTick call treats its argument as the end instant,
 * subtracts the time recorded in bind and writes the parts into the layout.
 */
package de.galsator.endiosone.oneWidgetCountdown.viewholder

import android.content.Context
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.image.defaultImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetCountdown.config.CountdownConfigValues
import de.galsator.endiosone.oneWidgetCountdown.databinding.OneWidgetCountdownStripImageBinding
import de.galsator.endiosone.oneWidgetCountdown.utils.SeparatedTime
import de.galsator.endiosone.oneWidgetCountdown.utils.getSeparatedDiffTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class CountdownTileVH(
    private val binding: OneWidgetCountdownStripImageBinding,
    tileData: TileData,
    private val timer: TickTimer
) : TileViewHolder(binding.root, tileData), TickListener {

    /**
     * Set by the owner and called with config.url on a tap. While it is null, taps do nothing.
     */
    var onClick: ((url: String) -> Unit)? = null

    companion object {
        const val COUNT_DOWN_INTERVAL_MS = 1000L * 60 //1000ms * 60 = 60 s = 1 min
    }

    private val logTag = CountdownTileVH::class.java.simpleName
    private val logger = UtilsComponent.logger
    /**
     * Built from tileData on first use, which is the log line in bind.
     */
    private val config : CountdownConfigValues by lazy { tileData.createCountdownConfig() }
    private val calendarEndTime = Calendar.getInstance()
    /**
     * Set only in bind and never updated by ticks, so every tick measures from the instant bind
     * ran.
     */
    private val calendarCurrent = Calendar.getInstance()
    /**
     * Used only to format the end time in the bind log line.
     */
    private val testDateTimeFormatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())

    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)

        logger.d(logTag,"bind hash=${this.hashCode()} finalTimeFromConfig=${testDateTimeFormatter.format(config.endTime)}")

        binding.oneWidgetCountdownStripImageTitle.text = config.widgetTitle
        calendarCurrent.timeInMillis = System.currentTimeMillis()

        // The timer starts only for a future end time. Before each start it is cancelled and given
        // this holder as its listener.
        if (config.endTime > calendarCurrent.timeInMillis) {
            timer.cancel()
            timer.listener = this
            timer.start()
        } else {
            // A zero end instant is never later than the current time, so this shows 0 days, 00
            // hours and 00 minutes.
            doOnTick(0)
        }

        setupBackground()
        setupClickListener()
    }

    override fun doOnTick(millisUntilFinished: Long) {
        calendarEndTime.timeInMillis = millisUntilFinished
        // An end instant at or before the bind time gives all zeros instead of the absolute
        // difference.
        val separatedTime = if (calendarEndTime.timeInMillis > calendarCurrent.timeInMillis) {
            getSeparatedDiffTime(
                fromTime = calendarCurrent.timeInMillis,
                toTime = calendarEndTime.timeInMillis
            )
        } else {
            SeparatedTime(0,0,0,0)
        }
        logger.d(logTag, "separatedTime=$separatedTime")
        binding.oneWidgetCountdownStripImageDays.text = separatedTime.days.toString()
        // Hours and minutes are zero-padded to two digits, so 5 becomes 05. Days are not padded,
        // and seconds are not shown.
        binding.oneWidgetCountdownStripImageHours.text = String.format(Locale.getDefault(), "%1$02d", separatedTime.hours)
        binding.oneWidgetCountdownStripImageMinutes.text = String.format(Locale.getDefault(), "%1$02d", separatedTime.minutes)
    }

    private fun setupClickListener() {
        // An empty URL hides the arrow and sets no click listener.
        if (config.url.isNotEmpty()){
            binding.oneWidgetCountdownStripImageRightArrow.visible()
            binding.root.setOnClickListener {
                onClick?.invoke(config.url)
            }
        } else {
            binding.oneWidgetCountdownStripImageRightArrow.gone()
        }
    }

    private fun setupBackground() {
        if (config.backgroundImage.isNotEmpty()) {
            binding.oneWidgetCountdownStripImageBackground.load(config.backgroundImage, defaultImageLoadingOptions())
        }
    }
}
