/*
 * The activity builds ZoomProfileViewModel from the injected DataManager and SchedulerProvider and
 * a fresh CompositeDisposable, then wires two observers: success closes the screen, and errors
 * leave it open. The web view and the paste button both start from onCreate; the paste button
 * reads the clipboard at tap time.
 */
package co.valmera.app.ui.common.zoom

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.raldanex.ZoomProfileViewModel
import app.raldanex.ZoomProfileViewModelFactory
import app.ui.binding.ZoomWebViewBinding
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Connects the tutor's Zoom profile for live classes: the Zoom page ("PARAM_URL") opens in the web
 * view, and the paste button sends the meeting link copied there to the server through
 * ZoomProfileViewModel; once the server has it the screen closes.
 */
class ZoomWebViewActivity : BaseActivity() {

    @Inject
    @JvmField
    var dataManager: DataManager? = null

    @Inject
    @JvmField
    var schedulerProvider: SchedulerProvider? = null

    lateinit var binding: ZoomWebViewBinding
    lateinit var viewModel: ZoomProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the view model is built, because the factory dereferences both
        // injected fields with !! and throws if either is unset.
        getActivityInjector().injectZoomWebViewActivity(this)
        super.onCreate(savedInstanceState)
        binding = ZoomWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, ZoomProfileViewModelFactory(dataManager!!, CompositeDisposable(), schedulerProvider!!))[ZoomProfileViewModel::class.java]
        // Any value on zoomData ends the screen with RESULT_OK; its message is shown only when
        // present.
        viewModel.zoomData.observe(this) {
            it.message?.let { message -> showMessage(message) }
            setResult(RESULT_OK)
            finish()
        }
        // An error only shows the message, so the user can copy the link again and retry.
        viewModel.errorMessage.observe(this) { onError(it) }
        binding.webZoom.settings.javaScriptEnabled = true
        // With a plain WebViewClient set, links on the Zoom page load inside this web view instead
        // of handing off to a browser.
        binding.webZoom.webViewClient = WebViewClient()
        intent.getStringExtra("PARAM_URL")?.let { binding.webZoom.loadUrl(it) }
        binding.fabPasteZoomUrl.setOnClickListener {
            // Only the clipboard's first item is read. An empty clipboard or a non-text item sends
            // an empty string to the view model.
            val clip = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
            viewModel.createZoomProfile(clip?.getItemAt(0)?.text?.toString() ?: "")
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, url: String?): Intent =
            Intent(context, ZoomWebViewActivity::class.java).putExtra("PARAM_URL", url)
    }
}
