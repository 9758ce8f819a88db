package co.valmera.app.ui.student.peerchallenge

import co.valmera.app.ui.base.BaseActivity

/**
 * The peer challenge web view screen. The first commit holds only that it is opened by BatchTestsFragment and injected
 * (ActivityInjector.injectPeerChallengeWebViewActivity), so it shows nothing of its own.
 */
class PeerChallengeWebViewActivity : BaseActivity()
