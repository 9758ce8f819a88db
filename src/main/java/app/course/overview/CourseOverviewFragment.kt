package app.course.overview

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.RenderersFactory
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.ViewUtils
import app.dialog.ConfirmDialog
import app.dialog.MessageDialogFragment
import app.download.DownloadConfirmListener

class CourseOverviewFragment : Fragment() {
    /**
     * Passes position as a string both to remove the content and as the download identifier, so
     * the two refer to the same entry.
     */
    class OfflineDownloadCallback internal constructor(private val dialog: MessageDialogFragment,
                                                       private val fragment: CourseOverviewFragment,
                                                       private val position: Int,
                                                       private val content: ContentBaseModel,
                                                       private val factory: RenderersFactory?,
                                                       private val isSecure: Boolean) : DownloadConfirmListener {
        override fun onConfirm() {
            // Removal happens before the download starts; if offlineManager is null, only the
            // removal takes effect.
            fragment.presenter.removeContent(position.toString())
            fragment.offlineManager
                    ?.startDownload(
                            fragment.requireActivity(),
                            content.getName(),
                            Uri.parse(content.url),
                            ".m3u8",
                            factory,
                            isSecure,
                            content.host,
                            position.toString(),
                            content.courseId,
                            content.type,
                            content.contentHashId,
                            content.liveSessionId)
            // The dialog is dismissed on both confirm and cancel.
            dialog.dismiss()
        }

        override fun onCancel() {
            dialog.dismiss()
        }

    }

    /*
     * The following `TextWatcher` updates UI based on the text changes. We compare the text
     * with the expected text. If it matches, we show the label link text and colour from the
     * coupon response, otherwise we show the default apply text.
     * */
    class CouponLinkTextWatcher(private val contentApplyText: String,
                                private val textView: TextView,
                                private val labelResponse: CourseCouponsModel,
                                private val fragment: CourseOverviewFragment
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only an exact match shows the coupon label; an empty or null label link text leaves
            // the view blank.
            if (s.toString().contentEquals(contentApplyText)) {
                textView.text = labelResponse.data?.label?.linkText
                // "#009AE0" is used when the label colour is missing or cannot be parsed.
                ViewUtils.setTextColorFromHex(textView, labelResponse.data?.label?.linkTextColor, "#009AE0")
            } else {
                textView.text = fragment.getString(R.string.apply_caps)
                // Non-empty text uses the blue colour and empty text uses gray, both with the
                // default apply text.
                if (s.toString() != "") {
                    textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.intercom_composer_blue))
                } else {
                    textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray))
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Passing a function type lets callers register this as a plain lambda that forwards each
     * Resource to the fragment.
     */
    class ResourceCallbackReference(private val receiver: CourseOverviewFragment) : (Resource<*>) -> Unit {
        fun handleResource(resource: Resource<*>) {
            receiver.callbackFunction(resource)
        }

        override fun invoke(resource: Resource<*>) {
            handleResource(resource)
        }
    }

    class NoOpCallback : ConfirmDialog.Listener {
        override fun onConfirm(id: Int) {}
        override fun onCancel(id: Int) {}
    }

    class PlaceholderListItem : VideoStoreMarker
    /**
     * Both objects drop the throwable; they exist to satisfy callback parameters that expect an
     * error handler.
     */
    object IgnoreThrowableCallback : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    object IgnoreErrorCallback : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }
}
