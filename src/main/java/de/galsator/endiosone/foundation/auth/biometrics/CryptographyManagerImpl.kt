/*
 * Encrypts and decrypts strings with an AES-256 GCM key that the Android keystore holds under a
 * caller-chosen name, and stores the result as JSON through ActivateBiometricsUseCase. The key
 * requires user authentication, so the ciphers handed out are initialized but must be
 * authenticated before use. Encryption runs getInitializedCipherForEncryption, encryptData, then
 * persistCiphertextWrapperToSharedPrefs. Decryption reads the wrapper back, passes its
 * initializationVector to getInitializedCipherForDecryption and its ciphertext to decryptData.
 * Both directions share one key per name, created on the first request.
 */
package de.galsator.endiosone.foundation.auth.biometrics

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Log

import com.google.gson.Gson

import de.galsator.endiosone.foundation.user.internal.biometrics.ActivateBiometricsUseCase

import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class CryptographyManagerImpl(private val activateBiometricsUseCase: ActivateBiometricsUseCase) :
    CryptographyManager {

    /**
     * Returns null when the keystore rejects the key at init; on success the cipher has picked a
     * fresh IV, which encryptData reads back.
     */
    override fun getInitializedCipherForEncryption(keyName: String): Cipher? {
        var cipher: Cipher? = null
        try {
            cipher = getCipher()
            val secretKey = getOrCreateSecretKey(keyName)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        } catch (exception: InvalidKeyException) {
            log(exception)
            cipher = null
        }
        return cipher
    }

    override fun getInitializedCipherForDecryption(
        keyName: String,
        initializationVector: ByteArray
    ): Cipher? {
        var cipher: Cipher? = null
        try {
            val initializedCipher = getCipher()
            val secretKey = getOrCreateSecretKey(keyName)
            // 128-bit GCM authentication tag
            initializedCipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                GCMParameterSpec(128, initializationVector)
            )
            cipher = initializedCipher
        } catch (exception: KeyPermanentlyInvalidatedException) {
            log(exception)
        } catch (exception: InvalidKeyException) {
            log(exception)
        }
        return cipher
    }

    /**
     * The Cipher created with [getInitializedCipherForEncryption] is used here
     */
    override fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper {
        // GCM appends the 128-bit tag, so a 3-byte UTF-8 plaintext such as "abc" yields 19 bytes
        // of ciphertext; exceptions from doFinal reach the caller.
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
        // cipher.iv is the IV chosen at init; the same bytes must be passed back for decryption.
        return CiphertextWrapper(ciphertext, cipher.iv)
    }

    override fun decryptData(ciphertext: ByteArray, cipher: Cipher): String? {
        return try {
            // doFinal also verifies the GCM tag, so a wrong key, a wrong IV or altered ciphertext
            // lands in the catch below and returns null.
            val plaintext = cipher.doFinal(ciphertext)
            String(plaintext, Charset.forName("UTF-8"))
        } catch (exception: Exception) {
            log(exception)
            null
        }
    }

    private fun getCipher(): Cipher {
        // Must match the GCM block mode and no-padding settings the key is generated with.
        val transformation = "AES/GCM/NoPadding"
        return Cipher.getInstance(transformation)
    }

    private fun getOrCreateSecretKey(keyName: String): SecretKey? {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null) // Keystore must be loaded before it can be accessed
        val secretKey = keyStore.getKey(keyName, null) as SecretKey?
        if (secretKey != null) {
            return secretKey
        }

        // if you reach here, then a new SecretKey must be generated for that keyName
        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
        paramsBuilder.apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setKeySize(256)
            // Every use of the key then needs user authentication, which is why callers receive
            // ciphers to authenticate before doFinal.
            setUserAuthenticationRequired(true)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
        return try {
            keyGenerator.init(keyGenParams)
            keyGenerator.generateKey()
        } catch (exception: InvalidAlgorithmParameterException) {
            log(exception)
            null
        }
    }

    private fun log(exception: Exception) {
        Log.e("Exception", "exception: ${exception.message}", exception)
    }

    override fun persistCiphertextWrapperToSharedPrefs(
        ciphertextWrapper: CiphertextWrapper
    ) {
        // The wrapper is stored as JSON, with both byte arrays written by Gson as arrays of
        // numbers.
        activateBiometricsUseCase.persist(Gson().toJson(ciphertextWrapper))
    }

    override fun removeCiphertextWrapperFromSharedPrefs() {
        activateBiometricsUseCase.delete()
    }

    override fun getCiphertextWrapperFromSharedPrefs(): CiphertextWrapper? {
        // Turns the JSON written by persistCiphertextWrapperToSharedPrefs back into a wrapper.
        return Gson().fromJson(
            activateBiometricsUseCase.ciphertextWrapper,
            CiphertextWrapper::class.java
        )
    }
}
