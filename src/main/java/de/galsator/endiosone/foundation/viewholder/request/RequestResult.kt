/*
 * States a tile request can reach; Success and Error carry untyped payloads, and Error an optional
 * cause.
 */
package de.galsator.endiosone.foundation.viewholder.request

sealed class RequestResult {
    object Loading : RequestResult()
    object Empty : RequestResult()
    data class Success(val data: Any?) : RequestResult()
    data class Error(val throwable: Throwable?, val data: Any? = null) : RequestResult()
}
