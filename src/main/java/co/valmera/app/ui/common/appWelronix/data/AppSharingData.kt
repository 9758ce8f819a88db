package co.valmera.app.ui.common.appWelronix.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * What the share sheet offers for a shared item (a video resource, a test), as the server sends
 * it with a list of resources ("shareabilityDialogData"); handed between screens as a Parcelable
 * ("PARAM_SHAREABILITY_DATA"). The card is the main image when there is one, else the template;
 * cta1 shares on WhatsApp, cta2 downloads the card, cta3 shares it through the chooser.
 */
class AppSharingData() : Parcelable {

    var shareText: String? = null
    var title: String? = null
    var description: String? = null
    var textColor: String? = null
    var mainContentImageUrl: String? = null
    /** The main image's side, in pixels. */
    var imageSize: Double? = null
    var templateData: TemplateData? = null
    var cta1: EmblemData? = null
    var cta2: EmblemData? = null
    var cta3: EmblemData? = null
    var analyticsEventData: AnalyticsEventData? = null

    /** The parcel holds the data as its JSON text. */
    constructor(parcel: Parcel) : this() {
        Gson().fromJson(parcel.readString(), AppSharingData::class.java)?.let {
            shareText = it.shareText; title = it.title; description = it.description; textColor = it.textColor
            mainContentImageUrl = it.mainContentImageUrl; imageSize = it.imageSize; templateData = it.templateData
            cta1 = it.cta1; cta2 = it.cta2; cta3 = it.cta3; analyticsEventData = it.analyticsEventData
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppSharingData> {
        override fun createFromParcel(parcel: Parcel): AppSharingData = AppSharingData(parcel)
        override fun newArray(size: Int): Array<AppSharingData?> = arrayOfNulls(size)
    }
}

/** A share card template ("template_type_1" to "template_type_3") and the texts and images it shows. */
class TemplateData {
    var templateType: String? = null
    var backgroundImageUrl: String? = null
    var frontImageUrl: String? = null
    var logoUrl: String? = null
    var textColor: String? = null
    var achievedNumber: String? = null
    var highlightText1: String? = null
    var highlightText2: String? = null
    var highlightText3: String? = null
    var highlightCaption1: String? = null
    var highlightCaption2: String? = null
    var caption: String? = null
    var footerTitle: String? = null
    var footerSubtitle: String? = null
    /** Filled by the sharing screen: the shared item's title and key, the org's name and icon. */
    var description: String? = null
    var screenId: String? = null
    var orgName: String? = null
    var appIconUrl: String? = null
}

/** One of the sheet's buttons: its text, icon and colours ("#rrggbb"). */
class EmblemData {
    var text: String? = null
    var textColor: String? = null
    var iconUrl: String? = null
    var backgroundColor: String? = null
    var strokeColor: String? = null
}

/** What the share events report: the feature shared and, for videos, the event's own properties. */
class AnalyticsEventData {
    var featureName: String? = null
    var properties: HashMap<String, Any>? = null
}
