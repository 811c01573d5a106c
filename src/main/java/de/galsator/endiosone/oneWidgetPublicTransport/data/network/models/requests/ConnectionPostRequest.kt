/*
 * Mutable routing request in which every field has a default. A no-argument instance therefore
 * asks for a trip between the default stop IDs, departing now, by the fastest route, with nothing
 * excluded.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

import java.util.Date

/**
 * Each construction evaluates the selectedTimestamp default again, so every new instance captures
 * its own current epoch-millisecond time.
 */
data class ConnectionPostRequest (
    //start point and stop point are stop/location ids
    var startPoint : String = DEFAULT_START_POINT,

    var startType : String = "geo",

    var stopPoint : String = DEFAULT_STOP_POINT,

    var stopType : String = "geo",

    //selected time can be arrival or starting time (see use Timestamp as arrival)
    var selectedTimestamp : Long = Date().time,

    var useTimestampAsArrivalTime : Boolean = false,

    /**
     * Routing parameter
     */
    var routeType : String = "fastest",

    /**
     * Walking speed
     */
    var walkigSpeed : Int = 1000,

    /**
     * Modes of transport which should be excluded from routing
     */
    var excluded : List<String> = emptyList(),
)
