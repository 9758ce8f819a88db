package apkupdate

import android.os.Build
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants

/**
 * The app's own updates (APK builds): which of two version names is newer, whether this app may
 * install an APK it downloaded, and the download of a newer APK.
 */
object VersionComparator {

    /**
     * YES (AppConstants.YesNo value) when [latestVersion] is newer than [currentVersion], NO
     * otherwise. Versions are compared part by part as numbers ("1.10.0" is newer than "1.9.3"; a
     * missing part counts as 0); a part that is no number counts as 0, and a missing version as
     * none newer.
     */
    @JvmStatic
    fun compareVersions(latestVersion: String?, currentVersion: String?): Int {
        if (latestVersion.isNullOrBlank() || currentVersion.isNullOrBlank()) {
            return if (!latestVersion.isNullOrBlank()) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value
        }
        val latest = latestVersion.trim().split(".").map { it.trim().toIntOrNull() ?: 0 }
        val current = currentVersion.trim().split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(latest.size, current.size)) {
            val l = latest.getOrElse(i) { 0 }
            val c = current.getOrElse(i) { 0 }
            if (l != c) return if (l > c) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value
        }
        return AppConstants.YesNo.NO.value
    }

    /** Whether this app may install APKs (before Android 8 the user's setting is not asked). */
    @JvmStatic
    fun canInstallUnknownApps(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        return ValmeraApplication.getInstance().packageManager.canRequestPackageInstalls()
    }
}
