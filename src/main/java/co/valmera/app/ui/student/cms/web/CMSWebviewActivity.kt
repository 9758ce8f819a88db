package co.valmera.app.ui.student.cms.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di.cms.CmsWebviewView
import app.ui.binding.CmsWebViewBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The CMS web test / content page screen, opened with the page's address in "PARAM_CMS_URL".
 * CmsWebviewMembersInjector sets its presenter, which says whether a user is signed in: a
 * signed-in user's page opens with their access token.
 */
class CMSWebviewActivity : BaseActivity() {

    @Inject
    @JvmField
    var presenter: CmsWebviewView? = null

    private lateinit var binding: CmsWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectCMSWebviewActivity(this)
        super.onCreate(savedInstanceState)
        binding = CmsWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wvCms.settings.javaScriptEnabled = true
        binding.wvCms.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.pbCms.visibility = View.GONE
            }
        }
        val url = intent.getStringExtra("PARAM_CMS_URL") ?: return finish()
        if (presenter?.isUserLoggedIn() == true) {
            binding.wvCms.loadUrl(url, mapOf("x-access-token" to (application as ValmeraApplication).dataManager.accessToken.orEmpty()))
        } else {
            binding.wvCms.loadUrl(url)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.wvCms.canGoBack()) binding.wvCms.goBack() else super.onBackPressed()
    }
}
