package testschedule

import co.valmera.app.ui.base.BaseView2

/**
 * The test-schedule presenter as ActivityModule binds it (provideTestSchedulePresenter);
 * app.calendar.presenter.TestSchedulePresenter extends it.
 */
interface TestScheduleView : BaseView2
