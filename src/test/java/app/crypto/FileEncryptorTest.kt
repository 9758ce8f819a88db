/*
 * Encrypts a generated file as attachment 7 with FileEncryptor.encryptAttachment and reads it back
 * with decryptFile. One test checks the round trip and that the plain copy is deleted; the other
 * alters one byte and expects a GeneralSecurityException.
 */
package app.crypto

import co.valmera.app.data.model.notices.history.Attachment
import java.io.File
import java.security.GeneralSecurityException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The offline files' encryption: what encryptAttachment writes, decryptFile reads back. */
@RunWith(RobolectricTestRunner::class)
class FileEncryptorTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each byte is its index times 31 modulo 251, so neighbouring bytes differ and a shifted or
     * truncated result would not match.
     */
    private val content = ByteArray(40_000) { (it * 31 % 251).toByte() }

    private fun encrypted(): File {
        val plain = File(context.cacheDir, "notes.pdf").apply { writeBytes(content) }
        val attachment = Attachment().apply { id = 7; fileName = "notes.pdf" }
        return FileEncryptor.encryptAttachment(context, plain, attachment)
    }

    @Test
    fun encryptedAttachmentDecryptsToTheSameBytesAndThePlainCopyIsRemoved() {
        val encryptedFile = encrypted()

        assertFalse(File(context.cacheDir, "notes.pdf").exists())
        // The 32 bytes from offset 32 of the output must not equal the first 32 plain bytes.
        assertFalse(encryptedFile.readBytes().copyOfRange(32, 64).contentEquals(content.copyOfRange(0, 32)))
        val decrypted = FileEncryptor.decryptFile(context, encryptedFile)
        assertArrayEquals(content, decrypted.readBytes())
    }

    @Test
    fun changedEncryptedFileIsRejected() {
        val encryptedFile = encrypted()
        val bytes = encryptedFile.readBytes()
        // Adding 1 and narrowing with toByte wraps, so the byte always changes: 127 becomes -128.
        bytes[bytes.size / 2] = (bytes[bytes.size / 2] + 1).toByte()
        encryptedFile.writeBytes(bytes)

        // runCatching keeps any throwable, so a different exception fails the assertion rather
        // than the test run.
        val thrown = runCatching { FileEncryptor.decryptFile(context, encryptedFile) }.exceptionOrNull()
        assertTrue(thrown is GeneralSecurityException)
    }
}
