package co.valmera.app.ui.student.peerchallenge

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.ActivityPeerChallengeWebViewBinding
import co.valmera.app.ui.base.BaseActivity

/**
 * The peer challenge page, opened by the batch tests list (BatchTestsFragment, request 1231) with
 * its address in "PARAM_URL", the test's name in "PARAM_TEST_NAME" and the batch's in
 * "PARAM_TITLE". The opener reloads its tests when it closes.
 */
class PeerChallengeWebViewActivity : BaseActivity() {

    lateinit var binding: ActivityPeerChallengeWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectPeerChallengeWebViewActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPeerChallengeWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra("PARAM_TEST_NAME")
        binding.toolbar.subtitle = intent.getStringExtra("PARAM_TITLE")
        setResult(RESULT_OK)
        // With no token the opener sends no address: there is no page to show.
        val url = intent.getStringExtra("PARAM_URL") ?: return onError(null).also { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
