package co.valmera.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The app's hash for the SMS Retriever: an OTP message that ends with it is handed to this app
 * without the SMS permission. One hash per signing certificate: the first 9 bytes of the SHA-256
 * of "<package> <certificate as hex>", in base64 without padding (11 characters).
 */
class SmsHashProvider(private val context: Context) {

    fun getHashes(): List<String> {
        val packageName = context.packageName
        @Suppress("DEPRECATION")
        val signatures = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return emptyList()
        return signatures.map { hash(packageName, it.toCharsString()) }
    }

    private fun hash(packageName: String, signature: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
        val truncated = digest.digest().copyOfRange(0, 9)
        return Base64.encodeToString(truncated, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
