/*
 * Writes a CmsWebviewView presenter into a CMSWebviewActivity as one static Dagger
 * members-injection step.
 */
package app.di.cms;

import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;

import dagger.MembersInjector;

public abstract class CmsWebviewMembersInjector implements MembersInjector<CMSWebviewActivity> {

    // Sets the activity's injected presenter field.
    public static void injectPresenter(CMSWebviewActivity instance, CmsWebviewView presenter) {
        // The presenter field must be public, because the activity is in another package.
        instance.presenter = presenter;
    }
}
