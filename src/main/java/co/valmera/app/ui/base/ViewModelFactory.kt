/*
 * Builds any view model by reflection. create picks the class's @Inject constructor, fills each
 * parameter by its declared type from the three injected values or a new object, and calls the
 * constructor. Each create call makes one CompositeDisposable, which that view model and its
 * BaseView share.
 */
package co.valmera.app.ui.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.data.DataManager
import co.valmera.app.utils.NumberUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * Makes the screens' view models through their @Inject constructors: each gets the app's data
 * manager, schedulers and Application, and a CompositeDisposable and BaseView of its own.
 */
class ViewModelFactory @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    private val application: Application
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Class.constructors lists only public constructors, so a non-public @Inject constructor
        // is not found and this throws.
        val constructor = modelClass.constructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: throw IllegalArgumentException("${modelClass.name} has no @Inject constructor")
        val compositeDisposable = CompositeDisposable()
        val arguments = constructor.parameterTypes.map { type ->
            when {
                // The checks run from top to bottom, and isAssignableFrom also matches supertypes,
                // so a parameter declared as Any receives the data manager.
                type.isAssignableFrom(DataManager::class.java) -> dataManager
                type.isAssignableFrom(SchedulerProvider::class.java) -> schedulerProvider
                type.isAssignableFrom(CompositeDisposable::class.java) -> compositeDisposable
                // Matched only by exact type. The new BaseView gets the same disposable as the
                // CompositeDisposable parameter, so disposing it in the view model also ends the
                // BaseView's subscriptions.
                type == BaseView::class.java -> BaseView(dataManager, schedulerProvider, compositeDisposable, application)
                type.isAssignableFrom(Application::class.java) -> application
                type == NumberUtils::class.java -> NumberUtils()
                type == AttachmentHelper::class.java -> AttachmentHelper()
                else -> throw IllegalArgumentException("${modelClass.name} needs a ${type.name}")
            }
        }
        // The cast holds because the constructor came from modelClass, so newInstance yields a T.
        // An exception thrown inside the constructor reaches the caller wrapped in an
        // InvocationTargetException.
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*arguments.toTypedArray()) as T
    }
}
