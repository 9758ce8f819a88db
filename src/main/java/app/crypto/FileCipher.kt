/*
 * Encryption derives both keys, writes the salt and IV, then streams the plain file through the
 * cipher into a filter that feeds every cipher-text byte to the MAC before appending the MAC.
 * Decryption reads the file three times: the header for the keys, everything before the stored MAC
 * for the check, then the cipher text for output. The helpers at the end read, skip or copy exact
 * byte counts and throw when the file ends early.
 */
package app.crypto

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a file with a password, and decrypts it back, as its CipherConfig says. The encrypted
 * file is the salt, the IV, the cipher text and a MAC over all three. The cipher key and the MAC
 * key are both derived from the password and the salt; a file whose MAC does not match (a wrong
 * password or a changed file) is not decrypted.
 */
class FileCipher(private val config: CipherConfig) {

    /**
     * One random source supplies the salt and IV of every encrypt call.
     */
    private val random = SecureRandom()

    @Throws(IOException::class, GeneralSecurityException::class)
    fun encrypt(input: File, output: File, password: CharArray) {
        val salt = ByteArray(config.saltLength).also { random.nextBytes(it) }
        // A 128-bit IV size gives 16 bytes.
        val iv = ByteArray(config.ivSize.bits / 8).also { random.nextBytes(it) }
        // The first key drives the cipher and the second key drives the MAC.
        val keys = deriveKeys(password, salt)
        val cipher = Cipher.getInstance(config.transformation)
        cipher.init(Cipher.ENCRYPT_MODE, keys.first, IvParameterSpec(iv))
        val mac = Mac.getInstance(config.macAlgorithm.value).apply { init(keys.second) }

        output.parentFile?.mkdirs()
        FileOutputStream(output).use { fileOut ->
            fileOut.write(salt)
            fileOut.write(iv)
            // Salt and IV go into the MAC before the cipher text, in the same order decrypt reads
            // them from the file's start.
            mac.update(salt)
            mac.update(iv)
            // The MAC sees the cipher text as it is written, before it reaches the file.
            val macOut = object : java.io.FilterOutputStream(fileOut) {
                override fun write(b: Int) {
                    mac.update(b.toByte())
                    out.write(b)
                }

                override fun write(b: ByteArray, off: Int, len: Int) {
                    mac.update(b, off, len)
                    out.write(b, off, len)
                }

                // Closing only flushes, so closing the cipher stream leaves the file open for the
                // MAC written after it.
                override fun close() {
                    flush()
                }
            }
            // Closing the cipher stream runs the cipher's final step, so the last block passes
            // through the MAC before doFinal below.
            CipherOutputStream(macOut, cipher).use { cipherOut ->
                FileInputStream(input).use { it.copyTo(cipherOut) }
            }
            fileOut.write(mac.doFinal())
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun decrypt(input: File, output: File, password: CharArray) {
        val saltLength = config.saltLength
        val ivLength = config.ivSize.bits / 8
        val mac = Mac.getInstance(config.macAlgorithm.value)
        val macLength = mac.macLength
        // With a 16-byte salt, a 16-byte IV and HmacSHA256 (32 bytes), a 100-byte file holds 36
        // bytes of cipher text, and a file under 64 bytes fails here.
        val cipherTextLength = input.length() - saltLength - ivLength - macLength
        if (cipherTextLength < 0) throw GeneralSecurityException("Not an encrypted file: ${input.name}")

        val salt = ByteArray(saltLength)
        val iv = ByteArray(ivLength)
        // This first pass reads only the header, since the keys depend on the salt.
        BufferedInputStream(FileInputStream(input)).use {
            readFully(it, salt)
            readFully(it, iv)
        }
        val keys = deriveKeys(password, salt)
        mac.init(keys.second)

        // The MAC is checked over the whole file first, so nothing is written for a bad file.
        val storedMac = ByteArray(macLength)
        // The second pass feeds the salt, IV and cipher text to the MAC, then reads the stored MAC
        // that follows them.
        BufferedInputStream(FileInputStream(input)).use {
            copyRange(it, saltLength + ivLength + cipherTextLength) { buffer, length -> mac.update(buffer, 0, length) }
            readFully(it, storedMac)
        }
        if (!MessageDigest.isEqual(mac.doFinal(), storedMac)) {
            throw GeneralSecurityException("Wrong password or changed file: ${input.name}")
        }

        // The third pass decrypts, and update may return null while it holds an incomplete block,
        // hence the null check.
        val cipher = Cipher.getInstance(config.transformation)
        cipher.init(Cipher.DECRYPT_MODE, keys.first, IvParameterSpec(iv))
        output.parentFile?.mkdirs()
        FileOutputStream(output).use { fileOut ->
            BufferedInputStream(FileInputStream(input)).use {
                it.skipFully(saltLength + ivLength.toLong())
                copyRange(it, cipherTextLength) { buffer, length ->
                    cipher.update(buffer, 0, length)?.let { plain -> fileOut.write(plain) }
                }
            }
            // doFinal returns the bytes still held, stripping padding when the config uses it.
            fileOut.write(cipher.doFinal())
        }
    }

    /** The cipher key and the MAC key, both derived from the password and the salt. */
    private fun deriveKeys(password: CharArray, salt: ByteArray): Pair<SecretKeySpec, SecretKeySpec> {
        val keyBits = config.keySize.bits
        // Twice the key size is requested, so a 256-bit key yields 64 bytes: the first 32 for the
        // cipher key and the next 32 for the MAC key.
        val spec = PBEKeySpec(password, salt, config.iterations, keyBits * 2)
        try {
            val material = SecretKeyFactory.getInstance(config.keyDerivation.value).generateSecret(spec).encoded
            val keyBytes = keyBits / 8
            return Pair(
                SecretKeySpec(material.copyOfRange(0, keyBytes), config.algorithm.value),
                SecretKeySpec(material.copyOfRange(keyBytes, keyBytes * 2), config.macAlgorithm.value)
            )
        } finally {
            // The spec's copy of the password is cleared even when derivation throws.
            spec.clearPassword()
        }
    }

    /**
     * read may return fewer bytes than asked for, so this loops until the array is full.
     */
    private fun readFully(input: InputStream, target: ByteArray) {
        var read = 0
        while (read < target.size) {
            val count = input.read(target, read, target.size - read)
            if (count < 0) throw IOException("Encrypted file ends early")
            read += count
        }
    }

    /**
     * skip may return 0 without the stream having ended, so a single read then tells the end apart
     * and consumes one byte.
     */
    private fun InputStream.skipFully(count: Long) {
        var left = count
        while (left > 0) {
            val skipped = skip(left)
            if (skipped <= 0) {
                if (read() < 0) throw IOException("Encrypted file ends early")
                left--
            } else {
                left -= skipped
            }
        }
    }

    /**
     * The sink gets the shared buffer and the count of valid bytes, so it must use them before the
     * next read overwrites the buffer.
     */
    private fun copyRange(input: InputStream, count: Long, sink: (ByteArray, Int) -> Unit) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var left = count
        while (left > 0) {
            // Each read is capped at what is left, so with an 8192-byte buffer and 100 bytes left
            // at most 100 are read and the stored MAC is never consumed.
            val read = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
            if (read < 0) throw IOException("Encrypted file ends early")
            sink(buffer, read)
            left -= read
        }
    }
}
