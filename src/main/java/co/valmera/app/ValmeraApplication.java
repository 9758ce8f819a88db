package co.valmera.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import app.di2.ActivityInjector;
import app.di2.AppComponent;
import app.di2.AppComponentFactory;
import app.di2.DaggerActivityGraph;
import app.di2.DaggerServiceGraph;
import app.di2.ServiceComponent;
import app.di3.ActivityModule;
import app.di3.AppModule;
import app.di3.ServiceModule;
import app.downloads.DownloadEventPublisher;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.prefs.LoginManagerSingleton;
import co.valmera.app.ui.base.BaseView;
import co.valmera.app.data.db.offlinePlayer.ContentHelperImpl;
import co.valmera.app.ui.common.offline.manager.OfflineManager;
import co.valmera.app.data.analytics.fbpixel.FbEventLogHelper;
import co.valmera.app.ui.common.chat.ChatSocketManager;
import schedulers.SchedulerProvider;
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus;
import co.valmera.app.data.network.env.Environment;
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetResponse;

/**
 * The app's Application: the one instance every part reaches through getInstance(), the app
 * graph's DataManager and Environment, the app-wide event buses and the process-wide flags the
 * screens share (roadblock shown, reviewer status, counters of the start-up calls).
 */
public class ValmeraApplication extends Application {

    private static ValmeraApplication instance;

    /** Whether the signed-in org runs in reviewer mode (AppConstants.YesNo value; -1 not known). */
    public static int reviewerStatus = -1;

    /** How many times the home tabs were fetched since the app started. */
    public static int tabsFetchCounter;

    /** How many times the start-up call was retried. */
    public static int retryCount;

    /** The last analytics action sent, so it is not sent twice in a row. */
    public static String lastWEAnalyticsAction;

    public static boolean isSessionTokenFetched;

    public static boolean isLoginDetailsPrefetched;

    /** Whether the org hides student names from other students (YesNo value). */
    public static Integer hideStudentName;

    public static boolean fbEventsEnabled;

    @Inject
    DataManager dataManager;

    @Inject
    Environment environment;

    @Inject
    ChatSocketManager chatSocketManager;

    public ChatSocketManager getChatSocketManager() {
        return chatSocketManager;
    }

    @Inject
    DownloadEventPublisher downloadEventPublisher;

    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    FbEventLogHelper fbEventLogHelper;

    private final RxEventBus eventBus = new RxEventBus();

    private final SocketEventRxBus rxBus = new SocketEventRxBus();

    private boolean isRoadblockShowing;

    private OfflineManager offlineManager;

    private DownloadManager downloadManager;

    private Cache downloadCache;

    /** Whether the downloads of the content being opened are encrypted (YesNo value; -1 not known). */
    private int securedDownloads = -1;

    private int downloadMode;

    /** The device-attestation settings the home feed last handed over (null until then). */
    private SafetyNetResponse safetyNetResponse;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The live-class chat's emoji input and picker draw through the installed emoji set.
        EmojiManager.install(new GoogleEmojiProvider());
        appComponent = AppComponentFactory.builder().setAppModule(new AppModule(this)).build();
        appComponent.inject(this);
    }

    /** The app graph built at start, which the screens' and services' graphs read from. */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * A services' graph for one service (ServiceModule over it), whose inject method the service
     * calls on itself in onCreate.
     */
    public ServiceComponent getServiceComponent(Service service) {
        return DaggerServiceGraph.builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(service))
                .build();
    }

    /**
     * The screens' graph for one activity (ActivityModule over it), whose inject methods the
     * activity and its fragments call on themselves through the base kit's getActivityInjector.
     */
    public ActivityInjector getActivityInjector(Activity activity) {
        return DaggerActivityGraph.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(activity))
                .build();
    }

    /**
     * Before a signed-in user's home opens (the splash), the org's and the user's details are read
     * afresh into LoginManagerSingleton, where the homes' drawer collects them instead of reading
     * them itself (isLoginDetailsPrefetched). A failure is not shown: it flags the details' error
     * state, on which the drawer reads them again.
     */
    public void prefetchLoginDetails() {
        BaseView base = BaseView.forApplication();
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails();
        isLoginDetailsPrefetched = true;
        base.getOrgDetails(true);
        base.getUserDetailsApiBase();
    }

    /**
     * [base] in the language the user picked in the language list (selectedLanguage), the one the
     * screens show; base itself while it shows that language already.
     */
    public Context inSelectedLanguage(Context base) {
        Locale locale = Locale.forLanguageTag(dataManager.getSelectedLanguage());
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        if (configuration.getLocales().get(0).getLanguage().equals(locale.getLanguage())) return base;
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    public static ValmeraApplication getInstance() {
        return instance;
    }

    /** The application's context, for code that holds no context of its own (sockets, helpers). */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The device's Android id, which the server keys the device's sessions on.
     */
    @SuppressLint("HardwareIds")
    public static String deviceId() {
        return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A hash of the device id and the build fingerprint: stays the same for one install on one
     * device and build.
     */
    public static String fingerprintId() {
        String source = deviceId() + ":" + Build.FINGERPRINT;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app graph's DataManager; its network clients read the Environment, which is
     * initialised first.
     */
    public DataManager getDataManager() {
        getEnvironment();
        return dataManager;
    }

    public FbEventLogHelper getFbEventLogHelper() {
        return fbEventLogHelper;
    }

    /**
     * The app graph's Environment, initialised on first use (the saved network config, when
     * there is one, must be written before).
     */
    public Environment getEnvironment() {
        environment.init();
        return environment;
    }

    /** The content downloaded to this device and the downloads under way, made on first use. */
    public OfflineManager getOfflineManager() {
        if (offlineManager == null) {
            offlineManager = new OfflineManager(this, new ContentHelperImpl(this), getDownloadManager(),
                    new DefaultDataSource.Factory(this, getHttpDataSourceFactory()), downloadEventPublisher);
        }
        return offlineManager;
    }

    /**
     * The renderers the players and the downloads' track selection use: media3's defaults, with
     * extension renderers (decoders bundled with the app) preferred when preferExtensionRenderer.
     */
    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        return new DefaultRenderersFactory(this).setExtensionRendererMode(preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    /**
     * media3's download manager for the offline videos, made on first use: the downloads are kept
     * in the app's own files ("downloads") and fetched over plain HTTP or from a local file.
     */
    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(this);
            downloadCache = new SimpleCache(new File(getFilesDir(), "downloads"), new NoOpCacheEvictor(), databaseProvider);
            // The media's own scheme decides how it is read (http, or a file on the device).
            downloadManager = new DownloadManager(this, databaseProvider, downloadCache,
                    new DefaultDataSource.Factory(this, getHttpDataSourceFactory()),
                    Executors.newFixedThreadPool(2));
            downloadManager.resumeDownloads();
        }
        return downloadManager;
    }

    /** Where the downloads' media is kept (what the offline player reads). */
    public synchronized Cache getDownloadCache() {
        getDownloadManager();
        return downloadCache;
    }

    private DataSource.Factory getHttpDataSourceFactory() {
        return new DefaultHttpDataSource.Factory();
    }

    public RxEventBus getEventBus() {
        return eventBus;
    }

    public SocketEventRxBus getRxBus() {
        return rxBus;
    }

    public boolean isRoadblockShowing() {
        return isRoadblockShowing;
    }

    public void setRoadblockShowing(boolean roadblockShowing) {
        isRoadblockShowing = roadblockShowing;
    }

    public int getSecuredDownloads() {
        return securedDownloads;
    }

    public void setSecuredDownloads(int securedDownloads) {
        this.securedDownloads = securedDownloads;
    }

    public SafetyNetResponse getSafetyNetResponse() {
        return safetyNetResponse;
    }

    public void setSafetyNetResponse(SafetyNetResponse safetyNetResponse) {
        this.safetyNetResponse = safetyNetResponse;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }
}
