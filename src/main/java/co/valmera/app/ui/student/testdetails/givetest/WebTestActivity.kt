package co.valmera.app.ui.student.testdetails.givetest

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.WebTestBinding
import co.valmera.app.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.ui.base.BaseActivity
import session.SessionViewModel

/**
 * A ProProfs online test, opened for a result with the test ("PARAM_TEST") and its address
 * ("PARAM_URL"; without one the test's link is fetched, SessionViewModel.fetchTestLink). The page
 * opens with the signed-in user's token; a token that has run out is refreshed first
 * (SessionViewModel.refreshAccessToken), and a refused refresh closes the screen with its error.
 * Leaving the test hands RESULT_OK back, so the tests list reloads.
 */
class WebTestActivity : BaseActivity() {

    private lateinit var binding: WebTestBinding
    private lateinit var viewModel: SessionViewModel
    private var pendingUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectWebTestActivity(this)
        super.onCreate(savedInstanceState)
        binding = WebTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        val test = intent.getParcelableExtra<TestBaseModel>("PARAM_TEST")
        binding.toolbar.title = test?.testName
        viewModel = ViewModelProvider(this, vmFactory)[SessionViewModel::class.java]
        viewModel.getTestLinkLiveData().observe(this) { open(it?.testLink?.url) }
        viewModel.accessTokenLiveData.observe(this) { token ->
            if (token.isNullOrEmpty()) {
                onError(getString(R.string.session_expired_try_again))
                finish()
            } else {
                load(pendingUrl, token)
            }
        }
        val url = intent.getStringExtra("PARAM_URL")
        if (url == null && test != null) viewModel.fetchTestLink(test.batchTestId) else open(url)
    }

    private fun open(url: String?) {
        if (url == null) {
            onError(getString(R.string.error_occurred))
            return
        }
        if (viewModel.isTokenExpired()) {
            pendingUrl = url
            binding.commonProgressBar.root.visibility = View.VISIBLE
            viewModel.refreshAccessToken(viewModel.getOrgIdForRefresh())
        } else {
            load(url, viewModel.getAccessToken2())
        }
    }

    private fun load(url: String?, token: String?) {
        binding.commonProgressBar.root.visibility = View.GONE
        url?.let { binding.webView.loadUrl(it, mapOf("x-access-token" to token.orEmpty())) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
