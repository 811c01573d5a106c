/*
 * Copies every key-value pair of the message's data map into a Bundle of string extras.
 */
@file:JvmName("OneFirebaseMessagingServiceKt")

package de.galsator.endiosone.internal

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage

internal fun RemoteMessage.toBundle(): Bundle {
  return bundleOf(*data.map { it.key to it.value }.toTypedArray())
}
