/*
 * Holds one history row: amount in cents, date text, store and points.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.adapter

data class HistoryItem(
  val volumeInCents: Long,
  val date: String,
  val store: String,
  val points: Int
)
