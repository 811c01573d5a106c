/*
 * Verbs a queued request may use, passed to OkHttp by name.
 */
package de.galsator.endiosone.foundation.network.fireAndForget.model

enum class HttpMethod {
    GET,
    POST,
    PATCH,
    PUT,
    HEAD,
}
