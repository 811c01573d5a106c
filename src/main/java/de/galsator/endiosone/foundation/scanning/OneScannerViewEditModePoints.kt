/*
 * Sample corners and image size that give the layout editor an outline to draw.
 */
package de.galsator.endiosone.foundation.scanning

import android.graphics.Point

val editModePoints =
  arrayOf(
    Point(25, 75),
    Point(75, 75),
    Point(75, 125),
    Point(25, 125),
  )

val editModeSize =
  Point(200, 100)
