package apkupdate

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.utils.AppConstants
import updatesheet.DrawerCallbacks
import updatesheet.UpdateBottomSheet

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

    /**
     * Downloads the APK of [latestVersion] from [apkUrl] with the system's download manager,
     * which shows it in the notifications; opening the finished download installs it. The
     * update sheet, if one is shown, is closed.
     */
    @JvmStatic
    fun downloadAndInstallApk(
        latestVersion: String?, apkUrl: String?, updateSheet: UpdateBottomSheet?,
        activity: Activity, callbacks: DrawerCallbacks
    ) {
        if (apkUrl.isNullOrEmpty()) return
        val manager = activity.getSystemService(DownloadManager::class.java) ?: return
        val request = DownloadManager.Request(Uri.parse(apkUrl))
            .setTitle(activity.getString(R.string.app_name))
            .setDescription(latestVersion)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update-$latestVersion.apk")
        manager.enqueue(request)
        updateSheet?.dismiss()
    }

    /**
     * The sheet that offers the update: a forced update ([isForceUpdate] YES) can't be put off.
     * [isPermissionSheet] marks the sheet that asks to allow installs first.
     */
    @JvmStatic
    fun createUpdateSheet(
        isForceUpdate: Int, context: Context, callbacks: DrawerCallbacks, isPermissionSheet: Boolean
    ): UpdateBottomSheet = UpdateBottomSheet.newInstance(
        context.getString(R.string.update_available),
        context.getString(if (isForceUpdate == AppConstants.YesNo.YES.value) R.string.update_required else R.string.update_recommended),
        context.getString(R.string.update),
        0,
        callbacks,
        isForceUpdate,
        isPermissionSheet
    )
}
