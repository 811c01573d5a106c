/*
 * Base exception type, open for subclasses, that wraps a message, a cause or both.
 */
package de.galsator.endiosone.foundation.core.exception

open class OneException : Exception {
  constructor(message: String, ex: Throwable?) : super(message, ex)
  constructor(message: String) : super(message)
  constructor(ex: Exception) : super(ex)
}
