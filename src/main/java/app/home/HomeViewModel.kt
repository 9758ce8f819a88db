package app.home

import android.os.Bundle
import app.state.LoadingState
import co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel
import co.valmera.app.data.model.antmedia.TrialLiveClassData
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.Resource
import com.google.gson.reflect.TypeToken

internal object HomeViewModelCallbacks {
    class ForceUpdateErrorHandler(
        private val orgCode: String,
        private val versionName: String,
        private val viewModel: HomeViewModel
    ) : Function1<Throwable, Unit> {
        override fun invoke(t: Throwable) {

            // Org code and version are passed along so the error handling gets the original
            // request arguments.
            val bundle = Bundle().apply {
                this.putString("PARAM_ORG_CODE", orgCode)
                this.putString("PARAM_VERSION_NAME", versionName)
            }
            // Loading ends before the error is handled, whatever the error type.
            viewModel.forceUpdateLiveData.value=LoadingState(false, null)
            // Non-Retrofit errors reach handleErrorServices as null.
            val error = t as? RetrofitException
            viewModel.handleErrorServices(error, bundle, "API_FORCE_UPDATE")
        }
    }

    /**
     * Errors are dropped on purpose; the stream just ends.
     */
    object IgnoreErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // No-op on error
        }
    }

    object SilentErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // No-op on error
        }
    }

    object NullCheckErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // No-op on error
        }
    }

    /**
     * Concrete subclasses keep the generic list type at runtime for Gson.
     */
    class UserListTypeToken : TypeToken<ArrayList<UserBaseModel>>()
    class StudentListTypeToken : TypeToken<ArrayList<StudentBaseModel>>()

    class TrialClassDeeplinkHandler(
        private val data: TrialLiveClassData,
        private val viewModel: HomeViewModel
    ) :
        Function1<TrialClassDeeplinkResponseModel, Unit> {
        override fun invoke(response: TrialClassDeeplinkResponseModel) {
            // The response's courseId is replaced with the requested class's courseId before
            // posting; posting is skipped when data is null only in the sense that a null is
            // posted.
            response.data?.courseId = data.courseId
            // postValue allows this to run off the main thread.
            viewModel.joinTrialLiveClassLiveData.postValue(Resource.success(response.data))
        }
    }
}
