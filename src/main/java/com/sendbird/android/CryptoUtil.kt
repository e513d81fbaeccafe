/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, turning the string key into a 16-byte
 * AES key and exchanging ciphertext as Base64. Null or empty input is returned unchanged.
 */
package com.sendbird.android

import android.text.TextUtils
import android.util.Base64

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets.UTF_8

internal object CryptoUtil {
  private val iv = ByteArray(16)

  /**
   * Copies the key's UTF-8 bytes into a 16-byte array, truncating longer keys and zero-filling the
   * rest for shorter ones, so "abc" fills 3 bytes. Length counts bytes, not characters. A null or
   * empty key gives null.
   */
  private fun makeKey(key: String?): Key? {
    if (key != null && !TextUtils.isEmpty(key)) {
      val enc = key
      val key = ByteArray(16)
      val temp = enc.toByteArray(UTF_8)
      val temp_len = temp.size
      val key_len = key.size
      System.arraycopy(temp, 0, key, 0, Math.min(temp_len, key_len))
      return SecretKeySpec(key, "AES")
    } else {
      return null
    }
  }

  fun decrypt(key: String?, encrypted: String?): String? {
    if (encrypted != null && !TextUtils.isEmpty(encrypted)) {
      val enc = encrypted;
      val key2 = key
      val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

      // Mode 2 is Cipher.DECRYPT_MODE, and Base64 flag 2 is NO_WRAP, matching the output of
      // encrypt.
      cipher.init(2, makeKey(key2), IvParameterSpec(iv))
      val decodeBytes = Base64.decode(enc, 2)
      return String(cipher.doFinal(decodeBytes), UTF_8)
    } else {
      return encrypted
    }
  }

  fun encrypt(key: String, plain: String?): String? {
    if (plain != null && !TextUtils.isEmpty(plain)) {
      val text = plain;
      val key2 = key
      val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

      // Mode 1 is Cipher.ENCRYPT_MODE, and Base64 flag 2 (NO_WRAP) keeps the output on one line.
      cipher.init(1, makeKey(key2), IvParameterSpec(iv))
      val textBytes = text.toByteArray(UTF_8)
      return Base64.encodeToString(cipher.doFinal(textBytes), 2)
    } else {
      return plain
    }
  }
}
