package app.course.overview

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.liveclass.UpcomingLiveAdapter
import app.liveclass.UpcomingLiveAdapter2
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batch.overview.BatchDetailsModel
import co.valmera.app.data.model.chatV2.events.BaseSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.offline.manager.OfflineManager
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import app.common.isNotEmpty
import app.common.isYes
import app.common.toVisibleOrGone
import o3.ContextDrawables
import app.dialog.MessageDialogFragment
import app.ui.binding.FragmentCourseOverviewBinding
import tu.Schedulers
import uu.PublishSubject
import app.coursecontent.ContentDownloader
import yt.AndroidSchedulers
import zt.CompositeDisposable

class CourseOverviewFragment : BaseFragment(), CourseOverviewView, ContentDownloader.DownloadListener,
        CouponHost.CouponListener, InstallmentHost.InstallmentListener,
        CertificateHost.CertificateListener, UpcomingLiveAdapter.UpcomingLiveListener, UpcomingLiveAdapter2.SheetLiveListener,
        LiveCardHost.LiveCardListener {
    var courseId: Int = -1
    var contentAdapter: PresenterContract? = null
    var courseDetailAdapter: UpcomingLiveAdapter? = null
    var coownerAdapter: CertificateHost? = null
    var bottomSheetDialog2: BottomSheetDialog? = null
    var upcomingProgressBar: ProgressBar? = null

    var emptyContainer: LinearLayout? = null

    lateinit var upcomingSheetRecyclerView: RecyclerView
    lateinit var upcomingBottomSheetLiveAdapter: UpcomingLiveAdapter2
    var courseName2: String? = null
    var pendingContent: ContentBaseModel? = null
    var selectedContent: ContentBaseModel? = null
    var isFeatured: Boolean? = null
    var selectedPosition: Int? = null
    var overviewHelper: OverviewHelper? = null
    var compositeDisposable: CompositeDisposable? = null
    var publishSubject: PublishSubject<Any>? = null
    lateinit var multipleValidityListAdapter: LiveCardHost

    override fun setUp(view: View) {
        // The id is read under the same key that newInstance writes. It stays -1 only until this
        // line runs.
        courseId = requireArguments().getInt("PARAM_COURSE_ID")
        setupDialog()
        publishSubject = PublishSubject.create()
        val disposables = CompositeDisposable()
        compositeDisposable = disposables
        // Both subscriptions are kept in one CompositeDisposable, so disposing it stops socket and
        // ownership updates together. Events are received on io and handled on the main thread
        // because they touch views.
        disposables.add(
                (requireApplication() as ValmeraApplication).getEventBus().toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ event: BaseSocketEvent ->
                            if (event is DownloadSocketEvent) {
                                // A download event with no id carries nothing to match against, so
                                // the list is redrawn only when an id is present.
                                if (event.id != null) {
                                    getStatusHandler(this)?.notifyDataSetChanged()
                                }
                            } else if (event is DownloadUpdateSocketEvent) {
                                // A deleted download changes what the overview shows, so the whole
                                // overview is reloaded rather than only the list being redrawn. A
                                // failed reload is logged so it cannot end this subscription.
                                if (event.isDeleted) {
                                    try {
                                        refreshOverview()
                                    } catch (e: Exception) {
                                        ErrorLogger.log(e)
                                    }
                                } else {
                                    getStatusHandler(this)?.notifyDataSetChanged()
                                }
                            }
                        }, { throwable -> throwable.printStackTrace() })
        )
        // Ownership changes reach onOwnershipChanged on the main thread. Errors are only printed,
        // and an error ends that subscription.
        compositeDisposable?.add(
                (requireApplication() as ValmeraApplication).getOwnershipEvents().observe()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ event -> onOwnershipChanged(this, event) },
                                { throwable -> throwable.printStackTrace() })
        )
        // contentAdapter is nullable, so this initialize call is skipped when nothing has been
        // assigned to it.
        contentAdapter?.initialize()
        setupCourseList()
        binding.rvHorizontal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.llFaculties.setOnClickListener { v -> onFacultiesClick(this, v) }
        coownerAdapter = CertificateHost(this)
        binding.rvHorizontal?.adapter = coownerAdapter
        // The validity list starts with an empty list and an empty map, and the adapter is filled
        // later.
        multipleValidityListAdapter = LiveCardHost(requireContext(), ArrayList(), HashMap(), this)
        val rvMultipleValidity = binding.rvMultipleValidity
        rvMultipleValidity.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvMultipleValidity.adapter = multipleValidityListAdapter
        // The tab layout is linked to the view pager before the pager gets its adapter. The true
        // argument keeps the tabs updated when the adapter's pages change.
        binding.layoutRenleRel.tabLayout?.setupWithViewPager(binding.layoutRenleRel.viewPager, true)
        courseDetailAdapter = UpcomingLiveAdapter(
                requireContext(),
                this,
                getPresenter().getDataManager().currentUserType,
                getPresenter().getDataManager().canAssignLiveClass.isYes(),
                lifecycleScope
        )
        binding.layoutRenleRel.viewPager?.adapter = courseDetailAdapter
        binding.layoutRenleRel.tvViewAll.setOnClickListener { v -> onViewAllDetailsClick(this, v) }
        binding.swipeRefreshLayout.setOnRefreshListener { onResumeRefresh(this) }
        binding.layoutAddress.tvAddress.setOnClickListener { v -> onAddressClick(this, v) }
        binding.btnBuyNow.setOnClickListener { v -> onBuyNowClick(this, v) }
    }

    override fun onFacultyInfoReceived(facultiesInfoModel: FacultiesInfoModel) {
        // an id of -11 marks the entry that opens the add-faculty screen
        if (facultiesInfoModel.id != null && facultiesInfoModel.id?.toInt() == -11) {
            // Request code 112 identifies the result that comes back from the add-faculty screen.
            startActivityForResult(
                    Intent(
                            context,
                            StoreFacultiesActivity::class.java
                    ).apply {
                        putExtra("param_course_id", courseId)
                        putExtra("param_add_faculty", true)
                    }, 112
            )
        }
    }

    fun showUpcomingLiveSheet() {
        // Nothing is shown once the fragment is detached from its activity.
        val mActivity = activity ?: return
        // A new dialog and view set are built on each call. The sheet fields point at the latest
        // sheet, so hideProgress dismisses only that one.
        bottomSheetDialog2 = BottomSheetDialog(mActivity)
        val binding2 = layoutInflater.inflate(R.layout.layout_bottom_sheet_upcoming_list_new, null)
        val tvMainTitle = binding2.findViewById<TextView>(R.id.tv_upcoming_live_main_title)
        val llOtherFacultyScheduled = binding2.findViewById<LinearLayout>(R.id.ll_show_other_faculty)
        val sbOtherFacultyScheduled = binding2.findViewById<SwitchCompat>(R.id.sb_other_faculty)
        val ivClose = binding2.findViewById<ImageView>(R.id.iv_close_upcoming)
        upcomingProgressBar = binding2.findViewById(R.id.upcoming_progress_bar)
        emptyContainer = binding2.findViewById(R.id.ll_no_class_found)
        upcomingSheetRecyclerView = binding2.findViewById(R.id.rv_upcoming_live)
        upcomingSheetRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        upcomingSheetRecyclerView.itemAnimator = DefaultItemAnimator()
        // The switch for other faculties' classes is shown only to tutors.
        llOtherFacultyScheduled.visibility = getPresenter().isCurrentUserTutor().toVisibleOrGone()
        sbOtherFacultyScheduled.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(
                    this,
                    buttonView,
                    isChecked
            )
        }
        upcomingBottomSheetLiveAdapter = UpcomingLiveAdapter2(this, getPresenter().getDataManager().currentUserType, getPresenter().getDataManager().canAssignLiveClass.isYes())
        upcomingSheetRecyclerView.adapter = upcomingBottomSheetLiveAdapter
        ivClose.setOnClickListener { view -> onCloseClick(this, view) }
        bottomSheetDialog2?.setContentView(binding2)
        bottomSheetDialog2?.show()
    }

    override fun onDownloadRequested(contentBaseModel: ContentBaseModel, isForced: Boolean) {
        // check for read storage permission below Android 10
        selectedContent = contentBaseModel
        isFeatured = isForced
        // Below Android 10 the content is chosen and the permission is asked for before any
        // download starts. The chosen content and the force flag are kept in fields so the
        // permission result for request code 73 can route the same item later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissionsFor(73, *getPresenter().getPermissionEnums(Manifest.permission.READ_EXTERNAL_STORAGE))
        } else {
            routeContent(contentBaseModel, isForced)
        }
    }

    override fun onOfflineActionRequested(contentBaseModel: ContentBaseModel, isForced: Boolean) {
        // The renderers factory is fetched before the branch because every startDownload call
        // below passes it. The secure-downloads flag falls back to -1 when the content has no
        // value.
        val factory = (activity?.application as ValmeraApplication).getRenderersFactory(true)
        (requireApplication() as ValmeraApplication).setSecureDownloads(
                contentBaseModel.securedDownloads ?: -1)
        (requireApplication() as ValmeraApplication)
            .setOfflineMode(2)
        val contentId = contentBaseModel.id
        // A forced request means cancel. The offline item and its stream are removed only after
        // the user confirms in the dialog. Dismissing the dialog leaves both in place.
        if (isForced) {
            val dialog = MessageDialogFragment.newInstance(getString(R.string.no), getString(R.string.yes), getString(R.string.are_you_sure_wanna_cancel_offline_download), null)
            dialog.setListener(object : MessageDialogFragment.Listener {
                override fun ok() {
                    contentId.let {
                        dialog.dismiss()
                        offlineManager?.removeOfflineItem(parentFragmentManager, it.toString())
                        offlineManager?.remove(Uri.parse(contentBaseModel.url))
                    }
                }

                override fun dismiss() {
                    dialog.dismiss()
                }
            })
            dialog.show(parentFragmentManager, "DD")
        } else {
            // the branch depends on whether the stream is already available offline and on its stored status
            if (offlineManager?.isAvailable(Uri.parse(contentBaseModel.url)) == false && getPresenter().getContentCount(contentId.toString()) == -1) {
                contentId.let {
                    getPresenter().removeContent(contentId.toString())
                    getPresenter().saveContent(contentBaseModel, courseId)
                    offlineManager?.startDownload(parentFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, contentId.toString(), contentBaseModel.courseId, contentBaseModel.type, contentBaseModel.contentHashId, contentBaseModel.liveSessionId)
                }
            } else if (offlineManager?.isAvailable(Uri.parse(contentBaseModel.url)) == true && getPresenter().getContentCount(contentId.toString()) == -1) {
                // The stream is already present offline, so only the stored record is brought in
                // line with status 3 and no new download starts.
                contentBaseModel.status = 3
                getPresenter().saveContent(contentBaseModel, courseId)
            } else if (offlineManager?.isAvailable(Uri.parse(contentBaseModel.url)) == false && getPresenter().getContentCount(contentId.toString()) == 3) {
                contentId.let {
                    getPresenter().removeContent(contentId.toString())
                    getPresenter().saveContent(contentBaseModel, courseId)
                    offlineManager?.startDownload(parentFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, contentId.toString(), contentBaseModel.courseId, contentBaseModel.type, contentBaseModel.contentHashId, contentBaseModel.liveSessionId)
                }
            } else if (getPresenter().getContentCount(contentId.toString()) == 0) {
                contentId.let {
                    getPresenter().saveContent(contentBaseModel, courseId)
                    offlineManager?.startDownload(parentFragmentManager, contentBaseModel.name, Uri.parse(contentBaseModel.url), ".m3u8", factory, false, contentBaseModel.host, contentId.toString(), contentBaseModel.courseId, contentBaseModel.type, contentBaseModel.contentHashId, contentBaseModel.liveSessionId)
                }

            }
        }

    }

    override fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun showCourseError(error: String) {
        binding.layoutContent.visibility = View.GONE
        binding.layoutError.llError.visibility = View.VISIBLE
        binding.layoutError.tvError.text = error
    }

    lateinit var binding: FragmentCourseOverviewBinding


    fun bindLiveCard2(data: BatchDetailsModel.LiveCard?) {
        if (data != null) {
            binding.layoutLiveCard.llLiveCard.visibility = View.VISIBLE
            val imageView = binding.layoutLiveCard.llLiveCard.findViewById<ImageView>(R.id.iv_thumbnail_zoom)
            val text = binding.layoutLiveCard.llLiveCard.findViewById<TextView>(R.id.tv_zoom_text)
            val button = binding.layoutLiveCard.llLiveCard.findViewById<TextView>(R.id.tv_start_zoom)
            // When any of the three parts is present, students see them combined by
            // formatEmblemText and others see only text1, with an empty string when text1 is null.
            // The plain text field is used only when all three parts are null.
            if (data.text1 != null || data.scheduledTime != null || data.text2 != null) {
                text.visibility = View.VISIBLE
                text.text = if (getPresenter().isCurrentUserStudent()) formatEmblemText(data.text1, data.scheduledTime, data.text2) else data.text1
                        ?: ""
            } else if (data.text.isNotEmpty()) {
                text.text = data.text
            }
            if (!data.imageUrl.isNullOrEmpty()) {
                imageView.visibility = View.VISIBLE
                ViewUtils.loadImage(
                        imageView,
                        data.imageUrl,
                        ContextDrawables.getDrawable(
                                requireContext(), R.drawable.ic_go_live
                        )
                )
            } else {
                imageView.visibility = View.GONE
            }

            // With a cta whose text is empty, the button keeps its current visibility but still
            // gets the click handler.
            if (data.cta != null) {
                if (!data.cta?.text.isNullOrEmpty()) {
                    button.visibility = View.VISIBLE
                    button.text = data.cta?.text
                }
                button.setOnClickListener { status -> onLiveCardClick(data, this, status) }
            } else {
                button.visibility = View.GONE
            }


            // The live action button handler is set on every bind with a non-null card, whatever
            // the card's cta.
            binding.layoutLiveAction.btnLiveAction.setOnClickListener { status ->
                onLiveCardCtaClick2(data, this, status)
            }
        } else {
            binding.layoutLiveCard.llLiveCard.visibility = View.GONE
        }
    }

    override fun onContentClicked(contentBaseModel: ContentBaseModel) {}

    @Inject
    lateinit var dataManager: DataManager
    var offlineManager: OfflineManager? = null
    /**
     * Here hiding progress also closes the upcoming sheet, records a live-class deletion and
     * reloads the overview.
     */
    override fun hideProgress() {
        bottomSheetDialog2?.dismiss()
        trackCourseEvent("live_class_deleted")
        refreshOverview()
    }

    companion object {
        /**
         * isCoursePopupVisible is accepted but never stored. Only the id and the name go into the
         * arguments.
         */
        fun newInstance(courseId: Int, isCoursePopupVisible: Boolean, courseName: String): CourseOverviewFragment {
            val args = Bundle()
            args.putInt("PARAM_COURSE_ID", courseId)
            args.putString("PARAM_COURSE_NAME", courseName)
            val fragment = CourseOverviewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
