package co.valmera.app.ui.antmedia.ui.session.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.providers.JoinSessionViewModel
import app.ui.binding.SessionPreviewBinding
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The preview shown before joining a live session (opened by a live card's deeplink): the
 * session's title; start joins it through JoinSessionViewModel, and once the server lets the user
 * in the live class opens (HMSLiveClassActivity, with the room's token; the legacy session's LiveSessionActivity
 * when [PARAM_LEGACY] is set) in place of this screen; go back leaves it.
 */
class SessionPreviewActivity : BaseActivity() {

    @Inject
    @JvmField
    var dataManager: DataManager? = null

    lateinit var binding: SessionPreviewBinding
    lateinit var viewModel: JoinSessionViewModel
    private var paramList = ParamList()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectSessionPreviewActivity(this)
        super.onCreate(savedInstanceState)
        binding = SessionPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, vmFactory)[JoinSessionViewModel::class.java]
        viewModel.sessionId = intent.getIntExtra("PARAM_SESSION_ID", -1)
        viewModel.sessionTitle = intent.getStringExtra("PARAM_TITLE") ?: ""
        paramList.sessionId = viewModel.sessionId
        paramList.entityName = viewModel.sessionTitle
        binding.tvSessionName.text = viewModel.sessionTitle
        viewModel.hmsJoinResult.observe(this) { openLiveClass(it.token) }
        viewModel.hmsJoinResultV3.observe(this) { openLiveClass(it.token) }
        viewModel.errorLiveData.observe(this) { showMessage(it.message) }
        binding.startSession.setOnClickListener { viewModel.joinSession(paramList) }
        binding.tvGoBack.setOnClickListener { finish() }
    }

    private fun openLiveClass(token: String?) {
        val screen = if (intent.getBooleanExtra(PARAM_LEGACY, false)) LiveSessionActivity::class.java else HMSLiveClassActivity::class.java
        startActivity(Intent(this, screen).putExtra("PARAM_SESSION_ID", viewModel.sessionId)
            .putExtra("PARAM_TITLE", viewModel.sessionTitle).putExtra("PARAM_HMS_TOKEN", token))
        finish()
    }

    companion object {
        /** The legacy session's screen (LiveSessionActivity) is opened in place of the HMS class's. */
        const val PARAM_LEGACY = "PARAM_LEGACY"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, sessionId: Int, title: String?, legacy: Boolean = false): Intent =
            Intent(context, SessionPreviewActivity::class.java).putExtra("PARAM_SESSION_ID", sessionId).putExtra("PARAM_TITLE", title)
                .putExtra(PARAM_LEGACY, legacy)
    }
}
