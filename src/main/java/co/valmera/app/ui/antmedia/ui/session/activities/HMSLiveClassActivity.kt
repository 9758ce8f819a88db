package co.valmera.app.ui.antmedia.ui.session.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import app.chat.fragment.PollFragment
import app.di.providers.LiveClassSurveyViewModel
import app.di.providers.LiveSessionViewModel
import app.livechat.LiveChatManager
import app.result.ClassEndedEvent
import app.result.PollCreatedEvent
import app.result.PollResultsEvent
import app.result.TutorEndedEvent
import app.ui.binding.FeedbackDialogBinding
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.antmedia.CreatedPollData
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.renleRel.LiveClassSurveyQuestionModel
import co.valmera.app.data.network.env.CredentialProvider
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * The HMS live class screen ("PARAM_SESSION_ID"). Built so far: its chat socket (LiveChatManager)
 * is joined, and when the class ends the post-class survey (LiveClassSurveyViewModel) is asked for
 * and shown in the feedback dialog; its answers are sent and the screen closes. A poll the tutor
 * starts is shown in PollFragment, and its results when they come. The room itself (video, chat,
 * people) is not hosted yet.
 */
class HMSLiveClassActivity : BaseActivity() {

    /** Set by the members-injector; it holds the screen's CompositeDisposable. */
    @Inject
    @JvmField
    var prefs: CompositeDisposable? = null

    @Inject
    @JvmField
    var dataManager: DataManager? = null

    /** Set by the members-injector; it holds the scheduler provider. */
    @Inject
    @JvmField
    var sessionStore: SchedulerProvider? = null

    lateinit var surveyViewModel: LiveClassSurveyViewModel
    lateinit var viewModel: LiveSessionViewModel
    var survey: FeedbackDialogBinding? = null
    private val events = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        getActivityInjector().injectHMSLiveClassActivity(this)
        super.onCreate(savedInstanceState)
        val dataManager = dataManager!!
        surveyViewModel = ViewModelProvider(this, vmFactory)[LiveClassSurveyViewModel::class.java]
        viewModel = ViewModelProvider(this, vmFactory)[LiveSessionViewModel::class.java]
        surveyViewModel.liveSessionId = intent.getIntExtra("PARAM_SESSION_ID", -1)
        val chat = LiveChatManager.getInstance()
        chat.initSession(surveyViewModel.liveSessionId.toString(), dataManager.currentUserId, CredentialProvider.orgId,
            dataManager.currentUserType == AppConstants.UserType2.TUTOR.value, dataManager.currentUserType,
            dataManager.currentUserName ?: "", "", dataManager.accessToken, false)
        chat.initSocketConnection2(false, false)
        events.add(chat.getEventChannel().getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it is TutorEndedEvent || it is ClassEndedEvent) surveyViewModel.fetchSurveys()
            if (it is PollCreatedEvent) showPoll(it.poll, false)
            if (it is PollResultsEvent) showPoll(Gson().fromJson(it.results, HMSMetaData::class.java).poll, true)
        })
        viewModel.getVisibleState().observe(this) { visible ->
            val poll = supportFragmentManager.findFragmentByTag(PollFragment.TAG)
            if (!visible && poll != null) supportFragmentManager.beginTransaction().remove(poll).commit()
        }
        surveyViewModel.surveyList.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> resource.data?.surveyDataList?.firstOrNull()?.let { showSurvey(it) } ?: finish()
                ResourceStatus.ERROR -> finish()
                else -> {}
            }
        }
        surveyViewModel.submitStatus.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> finish()
                ResourceStatus.ERROR -> onError(resource.error?.message)
                else -> {}
            }
        }
    }

    // The poll (or its results, read only) in PollFragment over the class.
    private fun showPoll(poll: CreatedPollData?, results: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(PollFragment.TAG) as? PollFragment
            ?: PollFragment.createInstance().also {
                supportFragmentManager.beginTransaction().add(android.R.id.content, it, PollFragment.TAG).commitNow()
            }
        fragment.setAdapterReadOnly(results)
        viewModel.setVisibleState(true)
        viewModel.postPollCreated(poll)
    }

    // A survey's questions are answered by the dialog's stars (rating questions, type 1) or its text.
    private fun showSurvey(data: JsonObject) {
        surveyViewModel.surveyId = data.get("_id")?.asString ?: ""
        surveyViewModel.surveyTitle = data.get("title")?.asString ?: ""
        val binding = FeedbackDialogBinding.inflate(layoutInflater, null, false)
        binding.tvDialogTitle.text = surveyViewModel.surveyTitle
        binding.btnSubmitFeedback.setOnClickListener {
            val questions = ArrayList(data.getAsJsonArray("questions")?.map { it.asJsonObject }?.map { question ->
                val type = question.get("type")?.asInt
                LiveClassSurveyQuestionModel(question.get("_id")?.asString, question.get("isRequired")?.asBoolean, type,
                    if (type == 1) binding.rbLiveRating.rating.toInt().toString() else binding.etRatingFeedback.text.toString())
            } ?: listOf())
            surveyViewModel.submitSurvey(surveyViewModel.surveyId, questions)
        }
        val dialog = AppCompatDialog(this)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.show()
        surveyViewModel.isSurveyShown = true
        survey = binding
    }

    override fun onDestroy() {
        events.dispose()
        LiveChatManager.getInstance().disconnectSocket()
        super.onDestroy()
    }
}
