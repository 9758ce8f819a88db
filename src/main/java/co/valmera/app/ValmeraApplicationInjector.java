/*
 * Fills ValmeraApplication's package-private injected fields, one static setter per field, each
 * assigning the value it is given; no instance is ever made.
 */
package co.valmera.app;

import app.downloads.DownloadEventPublisher;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.analytics.fbpixel.FbEventLogHelper;
import co.valmera.app.data.network.env.Environment;
import co.valmera.app.ui.common.chat.ChatSocketManager;
import schedulers.SchedulerProvider;

/**
 * Sets the app graph's instances into the Application's injected fields (what AppComponent's
 * inject(ValmeraApplication) hands out).
 */
public final class ValmeraApplicationInjector {
    /**
     * Private and empty, so the class serves only as a holder of static setters.
     */
    private ValmeraApplicationInjector() {
    }

    /**
     * Assigns directly with no null check, replacing any earlier value; getDataManager returns
     * this field after touching the Environment.
     */
    public static void injectDataManager(ValmeraApplication instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectChatSocketManager(ValmeraApplication instance, ChatSocketManager chatSocketManager) {
        instance.chatSocketManager = chatSocketManager;
    }

    public static void injectDownloadEventPublisher(ValmeraApplication instance, DownloadEventPublisher downloadEventPublisher) {
        instance.downloadEventPublisher = downloadEventPublisher;
    }

    public static void injectSchedulerProvider(ValmeraApplication instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectFbEventLogHelper(ValmeraApplication instance, FbEventLogHelper fbEventLogHelper) {
        instance.fbEventLogHelper = fbEventLogHelper;
    }

    /**
     * getEnvironment calls init on this field every time it is read, and getDataManager reads it
     * first, so this value must be set before either runs.
     */
    public static void injectEnvironment(ValmeraApplication instance, Environment environment) {
        instance.environment = environment;
    }
}
