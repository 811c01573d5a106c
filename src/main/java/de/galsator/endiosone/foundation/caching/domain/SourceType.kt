/*
 * Origins a cached record can come from, each with a string label.
 */
package de.galsator.endiosone.foundation.caching.domain

enum class SourceType(val type: String) {
    MEMORY("memory"),
    PERSISTENCE("persistence"),
    NETWORK("network")
}
