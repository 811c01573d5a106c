/*
 * Groups the string keys and event types used for tracking; each constant's asString is the text
 * written into tracking records.
 */
package de.galsator.endiosone.foundation.tracking

class OneTracking {
    /**
     * TrackingService maps these keys through asString to name the entries of a tracking item's
     * data map.
     */
    enum class Keys(val asString: String) {
        ID("id"),
        NAME("name"),
        CAPTION("caption"),
        DESCRIPTION("description"),
        TAGS("tags")
    }

    /**
     * Type of client-side event to be tracked.
     *
     * OPEN - When the screen on which a widget is presented becomes visible.
     * CLOSE - When the screen on which a widget is presented is no longer visible.
     * VIEW - When a widget is visible on the screen.
     * CLICK - When a button contained in the widget is clicked.
     *
     **/
    enum class Types(val asString: String) {
        OPEN("open"),
        CLOSE("close"),
        VIEW("view"),
        CLICK("click")
    }
}
