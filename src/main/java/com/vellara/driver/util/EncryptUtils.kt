/*
 * RSA-encrypts UTF-8 strings with a server public key and returns Base64 text. The key comes from
 * Constants.SERVER_KEY or a built-in fallback, is parsed as X.509, and is cached lazily under
 * double-checked locking. The input is split into chunks of at most MAX_ENCRYPT_BLOCK bytes, each
 * chunk is encrypted on its own with PKCS#1 padding, and the ciphertexts are concatenated. Any
 * failure is logged and the method returns "".
 */
package com.vellara.driver.util

import android.util.Base64
import com.vellara.driver.config.Constants
import com.orhanobut.logger.Logger
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object EncryptUtils {

    const val TAG = "EncryptUtils"

    const val CIPHER_DE = "RSA/ECB/PKCS1Padding"

    /**
     * Volatile so that a key assigned inside the synchronized block is seen by threads that skip
     * the lock on the outer null check.
     */
    @Volatile
    private var publicKey: PublicKey? = null

    /**
     * RSA最大加密明文大小
     */
    const val MAX_ENCRYPT_BLOCK = 117

    private fun getPublicKeyRsa(): PublicKey {
        val encodeKey = Constants.SERVER_KEY ?:
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCJwADTenu7gO3Ty8zq2cK5nShMFDkotgaQTC70XuY7NC6J9r6lPBiEPmzF898aWIz4jbSaennDBN+6hcRHJfC0RFzl4ayekNXQNKf8YAFXU9V1c0i69DrYRY3Gm9QUZKEm6jGVRJ3IqXuXPZDmdj7yir/gkWTLRW88IItEwYNu7wIDAQAB"
        val keyBytes: ByteArray = Base64.decode(encodeKey, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(keyBytes)

        // RSA 指定 "RSA"
        val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
        val publicKey: RSAPublicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey
        return publicKey
    }

    fun encodeRsa(data: String): String {
        var outStr = ""
        Logger.t(TAG).d("encode before")
        try {
            if (publicKey == null) {
                synchronized(this) {
                    if (publicKey == null) {
                        publicKey = getPublicKeyRsa()
                    }
                }
            }

            val cipher = Cipher.getInstance(CIPHER_DE)
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val dataBytes: ByteArray = data.toByteArray(Charset.forName("UTF-8"))
            var offSet = 0
            var cache: ByteArray
            var i = 0

            val inputLen = dataBytes.size
            val out = ByteArrayOutputStream()
            // 对数据分段加密
            while (inputLen - offSet > 0) {
                // Example: 300 input bytes are encrypted as chunks of 117, 117 and 66 bytes, and
                // each chunk produces one modulus-length ciphertext block.
                cache = if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cipher.doFinal(dataBytes, offSet, MAX_ENCRYPT_BLOCK)
                } else {
                    cipher.doFinal(dataBytes, offSet, inputLen - offSet)
                }
                out.write(cache, 0, cache.size)
                i++
                offSet = i * MAX_ENCRYPT_BLOCK
            }
            // Base64.DEFAULT wraps the output with line breaks, so long results contain newlines.
            outStr = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
        } catch (e: Exception) {
            Logger.t(TAG).d("encode fail $e")
        }
        Logger.t(TAG).d("encode outStr $outStr")
        return outStr
    }
}
