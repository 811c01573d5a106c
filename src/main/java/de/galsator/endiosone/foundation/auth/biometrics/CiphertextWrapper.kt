/*
 * Holds encrypted bytes together with the IV needed to decrypt them.
 */
package de.galsator.endiosone.foundation.auth.biometrics

data class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
