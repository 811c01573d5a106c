/*
 * Keeps the latest push notification token in memory; the Koin module holds one instance, which
 * the messaging service and the token use case fill and DeviceInformation reads for registration.
 */
package de.galsator.endiosone.foundation.device.model

import de.galsator.endiosone.foundation.core.token.TokenStore

class PushTokenStore : TokenStore<PushToken>()
