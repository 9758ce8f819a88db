package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import co.valmera.app.ui.base.BaseActivity

/**
 * The edit homework screen. The first commit holds only its injection (ActivityInjector.injectEditHomeworkActivity),
 * so it shows nothing of its own.
 */
class EditHomeworkActivity : BaseActivity()
