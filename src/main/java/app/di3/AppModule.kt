/*
 * Dagger module that supplies application-wide dependencies from the Application passed to its
 * constructor. Interface types such as DataManager, PreferencesHelper, ContentHelper, ApiHelper
 * and MessageAttachmentHelper are bound to implementations that Dagger builds through their own
 * injectable constructors, and the @Singleton bindings are created once per component. Context and
 * Application both resolve to the same Application object, and plain String values supply
 * preference and database names.
 */
package app.di3

import android.app.Application
import android.content.Context
import co.valmera.app.data.DataManager
import co.valmera.app.data.DataManagerImpl
import co.valmera.app.data.db.chat.MessageAttachmentHelper
import co.valmera.app.data.db.chat.MessageAttachmentHelperImpl
import co.valmera.app.data.db.offlinePlayer.ContentHelper
import co.valmera.app.data.db.offlinePlayer.ContentHelperImpl
import co.valmera.app.data.network.ApiHelper
import co.valmera.app.data.network.ApiHelperImpl
import co.valmera.app.data.prefs.PreferencesHelper
import co.valmera.app.data.prefs.PreferencesHelperImpl
import co.valmera.app.utils.NumberUtils
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import schedulers.AppSchedulerProvider
import schedulers.SchedulerProvider

@Module
class AppModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideNumberUtils(): NumberUtils = NumberUtils()

    /**
     * Unscoped, yet every call returns the one Application held by the module, so an injected
     * Context here is never an Activity or Service.
     */
    @Provides
    fun provideContext(): Context = application

    @Provides
    fun provideApplication(): Application = application

    @Provides
    @Singleton
    fun provideDataManager(appDataManager: DataManagerImpl): DataManager = appDataManager

    @Provides
    @Singleton
    fun providePreferencesHelper(appPreferencesHelper: PreferencesHelperImpl): PreferencesHelper = appPreferencesHelper

    @Provides
    @Singleton
    fun provideContentHelper(contentHelper: ContentHelperImpl): ContentHelper = contentHelper

    @Provides
    @Singleton
    fun provideApiHelper(appApiHelper: ApiHelperImpl): ApiHelper = appApiHelper

    /**
     * Scoped as a singleton, unlike the per-service provider, so app-level consumers share one
     * AppSchedulerProvider.
     */
    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()

    @Provides
    fun providePreferencesName(): String = "valmera_pref"

    @Provides
    fun provideAppPreferencesName(): String = "valmera_pref_app"

    @Provides
    fun provideDatabaseName(): String = "valmera_v2.db"

    /**
     * Not scoped, but it returns whatever FirebaseMessaging.getInstance() hands back rather than
     * building a new object.
     */
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    @Provides
    @Singleton
    fun provideMessageAttachmentHelper(messageAttachmentHelper: MessageAttachmentHelperImpl): MessageAttachmentHelper =
            messageAttachmentHelper
}
