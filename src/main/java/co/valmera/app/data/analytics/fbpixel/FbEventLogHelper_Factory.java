/*
 * Supplies FbEventLogHelper objects to the injection graph. The factory itself is a lazily created
 * singleton held in InstanceHolder, while get builds a new helper on every call because the helper
 * takes no dependencies.
 */
package co.valmera.app.data.analytics.fbpixel;

import javax.inject.Provider;

public final class FbEventLogHelper_Factory implements Provider {

    public static FbEventLogHelper_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static FbEventLogHelper newInstance() {
        return new FbEventLogHelper();
    }

    @Override // javax.inject.Provider
    public FbEventLogHelper get() {
        return newInstance();
    }

    /**
     * The nested holder delays creating INSTANCE until getInstance is first called, and JVM class
     * initialisation makes that happen exactly once.
     */
    public static final class InstanceHolder {
        private static final FbEventLogHelper_Factory INSTANCE = new FbEventLogHelper_Factory();

        private InstanceHolder() {
        }

        public static FbEventLogHelper_Factory getInstance() {
            return INSTANCE;
        }
    }
}
