/*
 * Marks a response model that can tell whether it holds any content; asSuccessOrEmpty turns an
 * empty one into DomainResult.Empty instead of Success.
 */
package de.galsator.endiosone.foundation.network.result

interface Emptyable {
    fun isEmpty(): Boolean
}
