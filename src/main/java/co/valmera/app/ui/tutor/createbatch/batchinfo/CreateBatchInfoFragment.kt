package co.valmera.app.ui.tutor.createbatch.batchinfo

import co.valmera.app.ui.base.BaseFragment

/**
 * The create batch info fragment. The first commit holds only its injection (ActivityInjector.injectCreateBatchInfoFragment),
 * so it shows nothing of its own.
 */
class CreateBatchInfoFragment : BaseFragment()
