/*
 * Ticks at start() and then every COUNT_DOWN_INTERVAL_MS until the end time is reached, with a
 * last tick at the end. Each tick hands the listener the end instant as seen from the start instant
 * (start + time left), so a listener measuring from when it started sees the time that is left.
 * The time left is counted on SystemClock.elapsedRealtime, so changes of the wall clock don't
 * move it.
 */
package de.galsator.endiosone.oneWidgetCountdown.viewholder

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class TickTimer(private val endTime: Long) {
    var listener: TickListener? = null

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L
    private var stopAtElapsed = 0L

    private val tick = object : Runnable {
        override fun run() {
            val millisUntilFinished = (stopAtElapsed - SystemClock.elapsedRealtime()).coerceAtLeast(0)
            listener?.doOnTick(startTime + millisUntilFinished)
            if (millisUntilFinished > 0) {
                handler.postDelayed(this, minOf(CountdownTileVH.COUNT_DOWN_INTERVAL_MS, millisUntilFinished))
            }
        }
    }

    fun start() {
        startTime = System.currentTimeMillis()
        stopAtElapsed = SystemClock.elapsedRealtime() + (endTime - startTime)
        handler.post(tick)
    }

    fun cancel() {
        handler.removeCallbacks(tick)
    }
}
