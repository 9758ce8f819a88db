package app.certificates

import co.valmera.app.ui.base.BaseFragment

/**
 * The certificates fragment. The first commit holds only its injection (ActivityInjector.injectCertificatesFragment),
 * so it shows nothing of its own.
 */
class CertificatesFragment : BaseFragment()
