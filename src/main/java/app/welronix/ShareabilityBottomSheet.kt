/*
 * Shows a bottom-sheet dialog that renders a shareable card (either one main image or one of three
 * templates) from an AppSharingData, plus up to three action buttons. bindContent fills the layout
 * once during construction. Each button handler first sends an analytics event. The share handlers
 * then write the card view to a fixed PNG in the cache directory, turn it into a content URI and
 * send it with the share text. The download handler instead saves a timestamped PNG under the
 * download path and asks the media scanner to index it. Permissions, toasts and organization
 * details come from the SharingCallback.
 */
package app.welronix

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.WebEngageCentrailzedEvents
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import co.valmera.app.ui.common.appWelronix.data.TemplateData
import co.valmera.app.utils.AttachmentDownloader
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DeeplinkNavigator
import co.valmera.app.utils.DimensionConverter
import co.valmera.app.utils.ErrorLogger

import app.organization.SharingCallback

import app.common.showIfHidden
import app.ui.binding.ShareabilityBottomSheetBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

/**
 * The constructor is private, so the Factory's create is the only way to build the sheet from
 * outside the class.
 */
class ShareabilityBottomSheet private constructor(
    context: Context,
    private val sharingData: AppSharingData,
    private val callback: SharingCallback
) : BottomSheetDialog(context) {

    /**
     * Property initializers run in declaration order before the init block, so binding must stay
     * above init, which uses it.
     */
    private val binding = ShareabilityBottomSheetBinding.inflate(layoutInflater)

    /**
     * The content view is set before bindContent runs, so every view it fills is already attached
     * to the dialog.
     */
    init {
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        bindContent()
    }

    companion object Factory {
        fun create(
            context: Context,
            appSharingData: AppSharingData,
            callback: SharingCallback
        ) = ShareabilityBottomSheet(
            context,
            appSharingData,
            callback
        )
    }

    /**
     * With no size given (0 or negative), the view's current measured size from its on-screen
     * layout is used. A view that was never measured reports 0×0 and still yields a 420×420
     * bitmap, because Bitmap.createBitmap rejects a zero size.
     */
    private fun captureView(view: View, width: Int = 0, height: Int = 0): Bitmap {
        if (width > 0 && height > 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(DimensionConverter.dpToPx(width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DimensionConverter.dpToPx(height), View.MeasureSpec.EXACTLY)
            )
        }
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            if (view.measuredWidth > 0) view.measuredWidth else 420,
            if (view.measuredHeight > 0) view.measuredHeight else 420,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The card is written out while the sheet is still showing, and the sheet is dismissed only
     * afterwards.
     */
    private fun onDownloadClick(view: View) {
        trackEvent("shareability_download_image_click")
        val deeplinkModel = DeeplinkModel()
        downloadImage()
        dismiss()
        DeeplinkNavigator.navigate(context, deeplinkModel)
    }

    /**
     * Video shares send only the analytics properties through trackEventWithExtras, while every
     * other feature goes through trackEvent. If saving fails, getShareImageUri returns null, so no
     * chooser opens and the sheet stays open.
     */
    private fun onShareOtherAppsClick(view: View) {
        if (sharingData.analyticsEventData?.featureName == "SHARE_VIDEO_ACTION") trackEventWithExtras("shareability_share_via_other_app_video_click") else trackEvent(
            "shareability_share_via_other_apps_click"
        )
        saveImageToCache()
        getShareImageUri()?.let {
            shareViaChooser(it, sharingData.shareText)
            dismiss()
        }
    }

    /**
     * When no app matches the WhatsApp package, shareToWhatsApp falls back to a text-only share.
     * The deeplink navigation runs whether or not a URI was produced.
     */
    private fun onWhatsAppClick(view: View) {
        if (sharingData.analyticsEventData?.featureName == "SHARE_VIDEO_ACTION") trackEventWithExtras("shareability_share_on_whatsapp_video_click") else trackEvent(
            "shareability_share_on_whatsapp_click"
        )
        saveImageToCache()
        val deeplinkModel = DeeplinkModel()
        getShareImageUri()?.let {
            shareToWhatsApp(it, sharingData.shareText)
            dismiss()
        }

        DeeplinkNavigator.navigate(context, deeplinkModel)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Without the storage permission, nothing is written; the permissions are requested instead,
     * and the user has to tap again after granting. If getDownloadPath returns null, the
     * "downloading" toast is shown but no file, completion toast or scan follows.
     */
    fun downloadImage() {
        if (callback.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.showToast(context.getString(R.string.downloading))
            try {
                AttachmentDownloader.getDownloadPath(context)?.let {
                    // Naming the file by the current time in milliseconds gives each download a
                    // new file instead of overwriting an earlier one.
                    val filePath = "$it/${System.currentTimeMillis()}.png"
                    val fileOutputStream = FileOutputStream(filePath)
                    captureView(binding.cvContent).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    // The stream is closed before the scan broadcast so the scanner sees the
                    // complete PNG.
                    fileOutputStream.close()
                    callback.showToast(context.getString(R.string.download_completed))
                    val file = File(filePath)
                    // The media scanner broadcast makes the new file visible to gallery apps.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(file)
                    context.sendBroadcast(intent)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                callback.showToast(context.getString(R.string.download_failed))
            }
        } else {
            val permissions = callback.buildPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            callback.requestPermissions(345, *permissions)
        }
    }

    /**
     * File(cacheDir, ".") resolves to the cache directory itself, the same place saveImageToCache
     * writes to. FileProvider.getUriForFile throws IllegalArgumentException when the file lies
     * outside the roots configured for this authority.
     */
    fun getShareImageUri(): Uri? {
        val todoStorage = File(context.cacheDir, ".")
        val todoImage = File(todoStorage, "image.png")
        if (!todoImage.exists()) return null
        return FileProvider.getUriForFile(
            context,
            context.resources.getString(R.string.valmera_provider_authority),
            todoImage
        )
    }

    /**
     * Returns -1 when no tutor id has been stored; trackEvent sends that value as is.
     */
    fun getCurrentTutorId(context: Context): Int {
        val prefs = context.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE)
        return prefs.getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)
    }

    /**
     * A null URL leaves the ImageView with its layout default. Glide loads the image
     * asynchronously, so a capture taken before it finishes may miss the image.
     */
    fun loadImage(view: ImageView, url: String?) {
        url?.let { Glide.with(context).load(url).into(view) }
    }

    /**
     * The callback's organization name and icon URL are written into the passed-in templateData
     * object, so the caller's object sees them too.
     */
    fun bindContent() {
        val orgDetails = callback.getOrganizationDetails()

        sharingData.templateData?.appIconUrl = orgDetails?.appIconUrl

        sharingData.templateData?.orgName = orgDetails?.orgName

        // Color.parseColor throws IllegalArgumentException on a malformed string such as "red1",
        // and nothing here catches it.
        sharingData.textColor?.let {
            binding.tvFooterTitle.setTextColor(Color.parseColor(it))
            binding.tvFooterSubtitle.setTextColor(Color.parseColor(it))
        }

        // A main image takes priority. A template is bound only when mainContentImageUrl is null,
        // and an unknown or missing templateType shows an error toast.
        sharingData.mainContentImageUrl?.let {
            binding.ivMainContentImage.showIfHidden()
            // imageSize is used as raw layout-param units for both sides. For example, 240.7
            // becomes 240 × 240, and when imageSize is null the layout's existing size is kept.
            binding.ivMainContentImage.layoutParams.height = sharingData.imageSize?.toInt() ?: binding.ivMainContentImage.layoutParams.height
            binding.ivMainContentImage.layoutParams.width = sharingData.imageSize?.toInt() ?: binding.ivMainContentImage.layoutParams.width
            loadImage(binding.ivMainContentImage, it)
        } ?: run {
            when (sharingData.templateData?.templateType) {
                "template_type_1" -> bindTemplateType1(sharingData.templateData)
                "template_type_2" -> bindTemplateType2(sharingData.templateData)
                "template_type_3" -> bindTemplateType3(sharingData.templateData)
                else -> Toast.makeText(context, context.getString(R.string.not_a_valid_template), Toast.LENGTH_SHORT)
                    .show()
            }

        }

        sharingData.title?.let {
            binding.tvTitle.showIfHidden()
            binding.tvTitle.text = it
        }


        sharingData.description?.let {
            binding.tvDescription.showIfHidden()
            binding.tvDescription.text = it
        }

        // Each call-to-action stays hidden unless its data is present. cta1 is always wired to the
        // WhatsApp share, cta2 to download and cta3 to the chooser.
        sharingData.cta1?.let { emblemData ->
            binding.cta1.showIfHidden()
            binding.tvWhatsApp.text = emblemData.text
            binding.tvWhatsApp.setTextColor(Color.parseColor(emblemData.textColor))
            loadImage(binding.ivWhatsAppIcon, emblemData.iconUrl)
            applyBackgroundStyle(binding.cta1, emblemData.backgroundColor, emblemData.strokeColor)
            binding.cta1.setOnClickListener { onWhatsAppClick(it) }
        }

        sharingData.cta2?.let { emblemData ->
            binding.cta2.showIfHidden()
            binding.tvDownload.text = emblemData.text
            binding.tvDownload.setTextColor(Color.parseColor(emblemData.textColor))
            loadImage(binding.ivDownloadIcon, emblemData.iconUrl)
            applyBackgroundStyle(binding.cta2, emblemData.backgroundColor, emblemData.strokeColor)
            binding.cta2.setOnClickListener { onDownloadClick(it) }
        }

        sharingData.cta3?.let { emblemData ->
            binding.cta3.showIfHidden()
            loadImage(binding.ivShare, emblemData.iconUrl)
            applyBackgroundStyle(binding.cta3, emblemData.backgroundColor, emblemData.strokeColor)
            emblemData.text?.let {
                binding.tvShare.showIfHidden()
                binding.tvShare.text = it
                // The width of cta3 is set to 0 only when it shows text and there is no download
                // button.
                sharingData.cta2 ?: run {
                    binding.cta3.layoutParams.width = 0
                }
            }

            emblemData.textColor?.let {
                binding.tvShare.setTextColor(Color.parseColor(it))
            }
            binding.cta3.setOnClickListener { onShareOtherAppsClick(it) }
        }
    }

    /**
     * achievedNumber is trimmed and parsed, so " 42 " is sent as 42. A value like "12k" throws
     * NumberFormatException, and the catch then logs it and drops the whole event.
     */
    fun trackEvent(eventName: String) {
        try {
            val map = HashMap<String, Any>()
            sharingData.analyticsEventData?.featureName?.let {
                map["feature_name"] = it
            }
            sharingData.templateData?.achievedNumber?.let {
                map["achieved_number"] = it.trim().toInt()
            }
            map["screen_name"] = "home"
            map["tutor_id"] = getCurrentTutorId(context)
            WebEngageCentrailzedEvents.triggerWebEngageEvent(eventName, map, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Only the supplied analytics properties are sent; screen_name and tutor_id are not added
     * here.
     */
    fun trackEventWithExtras(eventName: String) {
        try {
            val map = HashMap<String, Any>()
            sharingData.analyticsEventData?.properties?.let {
                map.putAll(it)
            }
            WebEngageCentrailzedEvents.triggerWebEngageEvent(eventName, map, context)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Overwrites one fixed cache file, so every share reuses the same file name. On an IOException
     * the error is printed and the cache file is removed, so no image is shared.
     */
    fun saveImageToCache() {
        try {
            val todoStorage = File(context.cacheDir, ".")
            todoStorage.mkdirs()
            val fileOutputStream = FileOutputStream("$todoStorage/image.png")
            val saved = captureView(binding.cvContent).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            // compress reports failure by returning false rather than throwing, so this throw
            // sends that case down the same delete path.
            if (!saved) throw IOException("Image could not be written")
        } catch (e: IOException) {
            e.printStackTrace()
            File(File(context.cacheDir, "."), "image.png").delete()
        }
    }

    /**
     * The view's background must be a GradientDrawable, otherwise the cast throws. mutate() gives
     * this view its own drawable state, so recoloring doesn't change other views that share the
     * same resource. The stroke is 1 pixel wide.
     */
    fun applyBackgroundStyle(view: View, backgroundColor: String?, strokeColor: String?) {
        val backgroundDrawable = view.background.mutate() as GradientDrawable
        backgroundColor?.let { backgroundDrawable.setColor(Color.parseColor(it)) }
        strokeColor?.let { backgroundDrawable.setStroke(1, Color.parseColor(it)) }
    }

    fun shareToWhatsApp(uri: Uri, content: String?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // The read grant lets the receiving app open the FileProvider content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setDataAndType(uri, context.contentResolver.getType(uri))
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        shareIntent.setPackage("com.whatsapp")

        try {
            context.startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            CurrencyUtils.getInstance().shareText(content, context)
        }
    }

    /**
     * Unlike shareToWhatsApp, this doesn't catch ActivityNotFoundException.
     */
    fun shareViaChooser(uri: Uri, content: String?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setDataAndType(uri, context.contentResolver.getType(uri))
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, content)
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.choose_app)))
    }

    /**
     * Each field replaces the layout's default only when it is non-null. textColor here tints only
     * the three highlight texts, not the achieved number or the captions.
     */
    fun bindTemplateType3(data: TemplateData?) {
        binding.clTemplateType3.showIfHidden()
        data?.backgroundImageUrl?.let {
            loadImage(binding.bgImageType3, it)
        }

        data?.textColor?.let {
            binding.tvHighlightText1Type3.setTextColor(Color.parseColor(it))
            binding.tvHighlightText2Type3.setTextColor(Color.parseColor(it))
            binding.tvHighlightText3Type3.setTextColor(Color.parseColor(it))
        }

        data?.achievedNumber?.let {
            binding.tvAchievedNumberType3.text = it
        }

        data?.highlightText1?.let {
            binding.tvHighlightText1Type3.text = it
        }
        data?.highlightCaption1?.let {
            binding.tvHighlightCaption1Type3.text = it
        }
        data?.highlightText2?.let {
            binding.tvHighlightText2Type3.text = it
        }
        data?.highlightCaption2?.let {
            binding.tvHighlightCaption2Type3.text = it
        }
        data?.highlightText3?.let {
            binding.tvHighlightText3Type3.text = it
        }

        data?.caption?.let {
            binding.tvCaptionType3.text = it
        }

        data?.footerTitle?.let {
            binding.tvFooterTitleType3.text = it
        }

        data?.footerSubtitle?.let {
            binding.tvFooterSubtitleType3.text = it
        }

        data?.logoUrl?.let {
            loadImage(binding.ivLogoType3, it)
        }
    }

    /**
     * Works like bindTemplateType3 on the type-2 views, adding a front image, with textColor
     * applied to the achieved number and the first highlight text.
     */
    fun bindTemplateType2(data: TemplateData?) {
        binding.clTemplateType2.showIfHidden()
        data?.backgroundImageUrl?.let {
            loadImage(binding.bgImageType2, it)
        }

        data?.frontImageUrl?.let {
            loadImage(binding.frontImageType2, it)
        }

        data?.textColor?.let {
            binding.tvAchievedNumberType2.setTextColor(Color.parseColor(it))
            binding.tvHighlightText1Type2.setTextColor(Color.parseColor(it))
        }

        data?.achievedNumber?.let {
            binding.tvAchievedNumberType2.text = it
        }

        data?.highlightText1?.let {
            binding.tvHighlightText1Type2.text = it
        }

        data?.footerTitle?.let {
            binding.tvFooterTitleType2.text = it
        }

        data?.footerSubtitle?.let {
            binding.tvFooterSubtitleType2.text = it
        }

        data?.logoUrl?.let {
            loadImage(binding.ivLogoType2, it)
        }
    }

    /**
     * The footer views filled here are the same ones bindContent tints with sharingData.textColor,
     * so both color sources affect this template.
     */
    fun bindTemplateType1(data: TemplateData?) {
        binding.clTemplateType1.showIfHidden()
        data?.backgroundImageUrl?.let {
            loadImage(binding.bgImage, it)
        }

        data?.frontImageUrl?.let {
            loadImage(binding.frontImage, it)
        }

        data?.textColor?.let {
            binding.tvAchievedNumber.setTextColor(Color.parseColor(it))
        }

        data?.achievedNumber?.let {
            binding.tvAchievedNumber.text = it
        }

        data?.highlightText1?.let {
            binding.tvHighlightText1.text = it
        }

        data?.footerTitle?.let {
            binding.tvFooterTitle.text = it
        }

        data?.footerSubtitle?.let {
            binding.tvFooterSubtitle.text = it
        }

        data?.logoUrl?.let {
            loadImage(binding.ivLogo, it)
        }
    }

    /**
     * Only a collapsed sheet is forced open, so a sheet already in another state, such as
     * expanded, is left as it is.
     */
    override fun onStart() {
        super.onStart()
        // Show the sheet fully expanded instead of collapsed
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
