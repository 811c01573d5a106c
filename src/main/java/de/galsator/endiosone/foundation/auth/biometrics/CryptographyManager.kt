/*
 * Declares the biometric encryption contract: get a key-backed cipher for one direction, encrypt
 * or decrypt with it, and store, read or remove the resulting wrapper.
 */
package de.galsator.endiosone.foundation.auth.biometrics

import javax.crypto.Cipher

interface CryptographyManager {
    /**
     * Null when the key cannot initialize a cipher.
     */
    fun getInitializedCipherForEncryption(keyName: String): Cipher?
    fun getInitializedCipherForDecryption(
        keyName: String,
        initializationVector: ByteArray
    ): Cipher?
    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper
    /**
     * Null means decryption failed.
     */
    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String?
    fun persistCiphertextWrapperToSharedPrefs(ciphertextWrapper: CiphertextWrapper)
    fun getCiphertextWrapperFromSharedPrefs(): CiphertextWrapper?
    fun removeCiphertextWrapperFromSharedPrefs()
}
