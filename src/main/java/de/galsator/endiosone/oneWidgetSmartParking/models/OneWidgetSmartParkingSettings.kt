/*
 * Singleton of mutable filter state, shared process-wide: a free-spots flag that starts true and a
 * list of chosen categories that starts empty.
 */
package de.galsator.endiosone.oneWidgetSmartParking.models

import de.galsator.one.contenthublibrary.Category

object OneWidgetSmartParkingSettings {
    var filterFreeSpots = true
    var chosenCategories: MutableList<Category> = mutableListOf()
}
