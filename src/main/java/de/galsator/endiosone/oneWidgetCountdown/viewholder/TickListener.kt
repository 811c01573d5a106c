/*
 * Receives the ticks of a TickTimer.
 */
package de.galsator.endiosone.oneWidgetCountdown.viewholder

interface TickListener {
    fun doOnTick(millisUntilFinished: Long)
}
