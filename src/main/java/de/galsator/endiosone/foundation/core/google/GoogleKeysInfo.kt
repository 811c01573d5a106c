/*
 * Wraps a single Google API key string as a value.
 */
package de.galsator.endiosone.foundation.core.google

data class GoogleKeysInfo(
  val apiKey: String
)
