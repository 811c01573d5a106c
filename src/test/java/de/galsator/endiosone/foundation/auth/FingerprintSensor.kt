/*
 * Test stand-in for the device's fingerprint sensor: Robolectric's BiometricPrompt shadow, which
 * also keeps the CryptoObject the app hands to authenticate() (the stock shadow drops it), so that
 * a successful touch gives the app's callback the unlocked cipher, as the device would.
 */
package de.galsator.endiosone.foundation.auth

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.Executor

@Implements(BiometricPrompt::class)
class FingerprintSensor : ShadowBiometricPrompt() {

    @Implementation
    override fun authenticate(
        crypto: BiometricPrompt.CryptoObject,
        cancel: CancellationSignal,
        executor: Executor,
        callback: BiometricPrompt.AuthenticationCallback,
    ) {
        super.authenticate(crypto, cancel, executor, callback)
        session = Triple(crypto, executor, callback)
    }

    companion object {
        private var session: Triple<BiometricPrompt.CryptoObject, Executor, BiometricPrompt.AuthenticationCallback>? = null

        /** The enrolled finger touches the sensor: the prompt's callback gets the unlocked crypto object. */
        fun touch() {
            val (crypto, executor, callback) = checkNotNull(session) { "No prompt with a crypto object" }
            session = null
            ShadowBiometricPrompt.reset()
            val result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult::class.java,
                ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
                ClassParameter.from(Int::class.javaPrimitiveType, 2), // AUTHENTICATION_RESULT_TYPE_BIOMETRIC
            )
            executor.execute { callback.onAuthenticationSucceeded(result) }
        }

        fun reset() {
            session = null
            ShadowBiometricPrompt.reset()
        }
    }
}
