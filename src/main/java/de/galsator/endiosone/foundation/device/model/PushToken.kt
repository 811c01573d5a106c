/*
 * Holds one push notification token string as an immutable value.
 */
package de.galsator.endiosone.foundation.device.model

data class PushToken(val pushNotificationToken: String)
