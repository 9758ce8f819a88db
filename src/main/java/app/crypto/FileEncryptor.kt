/*
 * Converts attachment files between plain and encrypted form with FileCipher, using AES in CBC
 * mode with PKCS5 padding, a salt length of 16, and builder defaults for everything else.
 * Decryption writes to the app cache directory under a prefixed copy of the input's name.
 * Encryption writes to the path AttachmentDownloader gives for the attachment, then deletes the
 * plain input.
 */
package app.crypto

import android.content.Context
import android.util.Base64
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.utils.AttachmentDownloader
import java.io.File

object FileEncryptor {
    /**
     * Decodes with the default Base64 flags and reads the resulting bytes as UTF-8 text.
     */
    fun decodeBase64(encodedString: String): String {
        val data = Base64.decode(encodedString, Base64.DEFAULT)
        return String(data, Charsets.UTF_8)
    }

    fun decryptFile(context: Context, encryptedFile: File): File {
        val cipherConfig = CipherConfigBuilder()
            .setAlgorithm(CipherConfig.Algorithm.AES)
            .setMode(CipherConfig.BlockMode.CBC)
            .setPadding(CipherConfig.Padding.PKCS5_PADDING)
            .setSaltLength(16)
            .build()

        val fileCipher = FileCipher(cipherConfig)
        // The output name is derived from the input name, so two inputs with the same name decrypt
        // to the same cache file.
        val decryptedFilePath = File(context.cacheDir, "prefix_dpt_${encryptedFile.name}")
        val key = "FILE_ENCRYPTION_PASSWORD".toCharArray()
        fileCipher.decrypt(encryptedFile, decryptedFilePath, key)
        return decryptedFilePath
    }

    fun encryptAttachment(context: Context, decryptedFilePath: File, attachment: Attachment): File {
        val cipherConfig = CipherConfigBuilder()
            .setAlgorithm(CipherConfig.Algorithm.AES)
            .setMode(CipherConfig.BlockMode.CBC)
            .setPadding(CipherConfig.Padding.PKCS5_PADDING)
            .setSaltLength(16)
            .build()

        val fileCipher = FileCipher(cipherConfig)
        val encryptedFilePath = AttachmentDownloader.getAttachmentFile(context,attachment)
        val key = "FILE_ENCRYPTION_PASSWORD".toCharArray()
        fileCipher.encrypt(decryptedFilePath, encryptedFilePath, key)
        // The plain file is deleted only after encrypt returns, and the result of delete is not
        // checked.
        decryptedFilePath.delete()
        return encryptedFilePath
    }
}
