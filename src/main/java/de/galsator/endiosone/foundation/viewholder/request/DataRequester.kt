/*
 * Handed to a tile's view holder in requestData: either enqueue a request whose result is bound
 * later, or declare that the tile needs no data.
 */
package de.galsator.endiosone.foundation.viewholder.request

interface DataRequester {
    fun <T> enqueue(request: SuspendFunc<T>)
    fun doNotRequestData()
}
