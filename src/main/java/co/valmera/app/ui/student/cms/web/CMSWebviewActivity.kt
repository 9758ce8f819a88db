package co.valmera.app.ui.student.cms.web

import app.di.cms.CmsWebviewView
import co.valmera.app.ui.base.BaseActivity

/**
 * The CMS web test / content page screen, opened with the page's address in "PARAM_CMS_URL".
 * CmsWebviewMembersInjector sets its presenter.
 */
class CMSWebviewActivity : BaseActivity() {

    @JvmField
    var presenter: CmsWebviewView? = null
}
