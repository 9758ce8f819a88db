package assignment

import co.valmera.app.ui.base.BaseView2

/**
 * The assignment presenter as ActivityModule binds it (provideAssignmentPresenter);
 * app.assignment.AssignmentPresenter extends it.
 */
interface AssignmentView : BaseView2
