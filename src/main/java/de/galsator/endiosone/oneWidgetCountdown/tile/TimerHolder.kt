/*
 * Keeps the running TickTimer of each countdown widget, by widget id, so that a new view holder
 * can stop the timer of the one it replaces.
 */
package de.galsator.endiosone.oneWidgetCountdown.tile

import de.galsator.endiosone.oneWidgetCountdown.viewholder.TickTimer

object TimerHolder {
    val timerMap: MutableMap<Long, TickTimer?> = mutableMapOf()
}
