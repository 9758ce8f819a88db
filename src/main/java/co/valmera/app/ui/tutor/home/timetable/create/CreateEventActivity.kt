package co.valmera.app.ui.tutor.home.timetable.create

import co.valmera.app.ui.base.BaseActivity

/**
 * The create event screen. The first commit holds only that it is opened by TimetableFragment and injected
 * (ActivityInjector.injectCreateEventActivity), so it shows nothing of its own.
 */
class CreateEventActivity : BaseActivity()
