/*
 * Shows a student's profile as a header with the student's name and picture, above a tab pager
 * whose tabs come from the server. The user id and an optional starting tab arrive as fragment
 * arguments, which onAttach reads. The presenter fetches the tabs and calls back showTabs, which
 * builds one child fragment per tab, picks the starting page and loads the visible page on demand.
 * Tapping the picture opens a full-screen viewer, while the edit button offers upload or delete
 * through a bottom sheet. An upload runs through the gallery picker, a size check, FileUploadTask
 * and finally presenter.updateProfilePicture.
 */
package studentprofile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.assignment.ProfileAssignmentFragment
import app.dalmero.StudentPaymentsFragment
import app.picker.PickerUtil
import app.profile.info.ProfileInfoFragment
import app.studentprofile.StudentProfileTabsFragment
import app.ui.binding.UserProfileBinding
import batchinfo.BatchInfoFragment
import bottomsheet.MyBottomSheet
import bottomsheet.PermissionCallbacks
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.common.userprofile.ProfilePictureViewingActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUploadTask
import co.valmera.app.utils.FileUtils
import co.valmera.app.utils.PermissionUseCase
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.ViewUtils
import app.injection.studentprofile.CoursesTabPresenter as CoursesTabFragment
import dayselector.SectionPagerAdapter
import upload.UploadCallback
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the click listener for both picture views. It is also passed
 * as the callback to MyBottomSheet and PickerUtil, so bottom-sheet choices and permission results
 * come back here.
 */
class StudentProfileFragment : BaseFragment(),
    TabsView, View.OnClickListener, PermissionCallbacks {
    /**
     * Set in onAttach; a host that does not implement the interface makes onAttach throw, so this
     * is non-null while attached.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * -1 means no user was given; loadUserProfile only fetches when the id is greater than -1.
     */
    private var userId = -1
    /**
     * May hold a singular alias such as "course"; showTabs rewrites it before matching tab titles.
     */
    private var tabName: String? = null
    private lateinit var binding: UserProfileBinding
    private var pagerAdapter: SectionPagerAdapter? = null
    private var metaData: MetaData? = null
    /**
     * The FAB is shown only when this is true and isFabExpanded is false.
     */
    private var isFabVisible = false
    private var isFabExpanded = false
    private var bottomSheetDialog: MyBottomSheet? = null
    private lateinit var pickerUtil: PickerUtil
    /**
     * Main-looper handler used to run upload error handling on the UI thread; onDestroyView drops
     * anything still queued.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    @Inject
    lateinit var presenter: ProfileView

    /**
     * Missing arguments leave userId at -1 and tabName null, so nothing is fetched and no starting
     * tab is chosen.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
        userId = arguments?.getInt("EXTRA_USER_ID") ?: -1
        tabName = arguments?.getString("EXTRA_TAB_NAME")
    }

    override fun onTabsUpdated() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupView, because setUp and every later callback read its
        // views.
        binding = UserProfileBinding.inflate(inflater, container, false)
        setupView(binding.root)
        return binding.root
    }

    private fun setupView(view: View) {
        // Injection must come before attachView, since presenter is lateinit and reading it
        // earlier throws.
        getActivityInjector().injectStudentProfileFragment(this)
        presenter.attachView(this)
        bindRootView(view as ViewGroup)
    }

    /**
     * A fragment that is neither visible nor hinted visible skips the fetch here, leaving isLoaded
     * false so a later visibility check can load it.
     */
    override fun setUp(view: View) {
        pagerAdapter = SectionPagerAdapter(childFragmentManager)

        binding.ediProfilePicture.setOnClickListener(this)
        binding.profilePicture.setOnClickListener(this)

        bottomSheetDialog = MyBottomSheet(childFragmentManager, this)
        if ((isFragmentVisible || userVisibleHint) && !isLoaded) {
            loadUserProfile()
        }

        // Each photo the picker returns is handed to onImageReceived, which previews it and starts
        // the upload.
        pickerUtil = PickerUtil(requireContext(), 1, this, onPhotoPickedSingle = {
            onImageReceived(it)
        })
    }

    /**
     * isLoaded is set only when a fetch was really requested, so an id of -1 leaves the fragment
     * unloaded.
     */
    override fun loadUserProfile() {
        if (userId > -1) {
            presenter.fetchTabs(userId)
            isLoaded = true
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.profilePicture -> {
                // The viewer opens only when an image URL exists; "user_image" is the
                // shared-element name the transition uses to match the target view.
                if (!TextUtils.isEmpty(metaData?.imageUrl)) {
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        binding.profilePicture,
                        "user_image"
                    )
                    val intent = Intent(
                        requireContext(),
                        ProfilePictureViewingActivity::class.java
                    )
                    intent.putExtra("USER_NAME", metaData?.name)
                    intent.putExtra("USER_PROFILE_IMAGE", metaData?.imageUrl)
                    startActivity(
                        intent,
                        options.toBundle()
                    )
                }
            }
            R.id.ediProfilePicture -> {
                // Action codes 10 and 11 are read back in onBottomSheetItemClick; delete is
                // offered only when a current image URL exists.
                val bottomSheet = ArrayList<MyBottomSheetDTO>()
                bottomSheet.add(
                    MyBottomSheetDTO(
                        getString(R.string.label_upload_photo),
                        R.drawable.ic_upload_gray,
                        10
                    )
                )
                if (StringUtils2.isTextNotEmpty(metaData?.imageUrl)) {
                    bottomSheet.add(
                        MyBottomSheetDTO(
                            getString(R.string.label_delete_photo),
                            R.drawable.ic_chat_delete_new,
                            11
                        )
                    )
                }

                bottomSheetDialog?.showOptions(bottomSheet, "CHANGE_PHOTO_TAG")
            }
        }
    }

    /**
     * A null response skips tab building, but the adapter and page listener are still attached, so
     * the pager gets an empty adapter.
     */
    override fun showTabs(response: TabsResponseModel.TabsResponse?) {
        if (response != null) {
            metaData = response.metaData
            binding.userName.text = response.metaData.name
            ViewUtils.loadProfileImage(
                binding.profilePicture,
                response.metaData.imageUrl,
                response.metaData.name
            )

            // Tabs are added in response order, and each title is lowercased so it can be matched
            // against the lowercased tabName further down.
            response.tabs.forEach {
                val fragment = when (it.tabName) {
                    AppConstants.TabType.INFO.value -> {
                        // Fragments the ViewPager restored after recreation are looked up in the
                        // child fragment manager before new ones are made. This way the adapter
                        // holds the instances that are actually attached rather than duplicates.
                        // The lookup index is the position this tab is about to be added at.
                        SectionPagerAdapter.findFragment(
                            childFragmentManager,
                            binding.viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as ProfileInfoFragment? ?: ProfileInfoFragment.newInstance(response.metaData, it)
                    }

                    AppConstants.TabType.BATCHES.value -> {
                        SectionPagerAdapter.findFragment(
                            childFragmentManager,
                            binding.viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as BatchInfoFragment? ?: BatchInfoFragment.create(response.metaData, it)
                    }

                    AppConstants.TabType.COURSES.value -> {
                        SectionPagerAdapter.findFragment(
                            childFragmentManager,
                            binding.viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as CoursesTabFragment? ?: CoursesTabFragment.newInstance(response.metaData, it)
                    }

                    AppConstants.TabType.PERFORMANCE.value -> {
                        SectionPagerAdapter.findFragment(
                            childFragmentManager,
                            binding.viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as StudentProfileTabsFragment? ?: StudentProfileTabsFragment.newInstance(response.metaData, it)
                    }

                    AppConstants.TabType.PAYMENTS.value -> {
                        SectionPagerAdapter.findFragment(
                            childFragmentManager,
                            binding.viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as StudentPaymentsFragment? ?: StudentPaymentsFragment.newInstance(response.metaData, it)
                    }

                    AppConstants.TabType.ASSIGNMENTS.value -> {
                        SectionPagerAdapter.findFragment(
                            childFragmentManager,
                            binding.viewPagerProfileTabs.id,
                            pagerAdapter!!.count
                        ) as ProfileAssignmentFragment? ?: ProfileAssignmentFragment.newInstance(response.metaData, it)
                    }

                    else ->
                        BatchInfoFragment.create(response.metaData, it)
                }
                // The title is the tab's display name lowercased with the default locale; a null
                // display name stays null.
                pagerAdapter?.addFragmentWithTitle(fragment, it.tabNameToShow?.lowercase(Locale.getDefault()))
            }
        }
        binding.viewPagerProfileTabs.adapter = pagerAdapter
        // Keeping as many offscreen pages as there are tabs keeps every tab alive once created;
        // with zero tabs the value 0 is raised by ViewPager to its minimum of 1.
        binding.viewPagerProfileTabs.offscreenPageLimit = pagerAdapter?.count ?: 1
        binding.viewPagerProfileTabs.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Each newly selected page updates the FAB and, if it has not loaded yet, starts its
            // own load, so tabs fetch lazily.
            override fun onPageSelected(position: Int) {
                updateFab(pagerAdapter?.getItem(position))
                val fragment = pagerAdapter?.getItem(position) as BaseFragment?
                if (fragment != null && !fragment.isLoaded) {
                    fragment.loadUserProfile()
                }
            }
        })

        // Singular aliases become plural before matching: "course" becomes "courses" and then
        // matches a "courses" title. The when is case-sensitive, so "Course" is not rewritten;
        // after lowercasing it can only match a "course" title.
        if (!TextUtils.isEmpty(tabName)) {
            when (tabName) {
                "course" -> tabName = "courses"

                "payment" -> tabName = "payments"

                "batch" -> tabName = "batches"

                "assignment" -> tabName = "assignments"
            }
            // If no title matches, indexOfTitle returns -1 and the pager stays on its current
            // page.
            if (pagerAdapter?.indexOfTitle(tabName?.lowercase(Locale.getDefault())) != -1) {
                binding.viewPagerProfileTabs.currentItem =
                    pagerAdapter?.indexOfTitle(tabName?.lowercase(Locale.getDefault())) ?: 0
            }
        }

        // Runs after the current item is chosen, so the tab strip opens on the same page.
        binding.profileTabs.setupWithViewPager(binding.viewPagerProfileTabs)

        // Handles the page showing now, whether page 0 or the one chosen above, without waiting
        // for a selection event.
        if ((pagerAdapter?.count ?: 0) > 0) {
            val fragment = pagerAdapter?.getItem(binding.viewPagerProfileTabs.currentItem) as BaseFragment?
            updateFab(fragment)
            if (fragment != null && !fragment.isLoaded) {
                fragment.loadUserProfile()
            }
        }
    }

    /**
     * Presenter callback: shows the image-removed message and tells the host the picture changed.
     */
    override fun hideTabs() {
        showToast(R.string.profile_image_removed)
        listener?.onProfileImageChanged()
    }

    /**
     * Presenter callback: shows the image-updated message and notifies the host the same way.
     */
    override fun showError(url: String) {
        showToast(R.string.profile_image_updated)
        listener?.onProfileImageChanged()
    }

    override fun onActiveStatusChanged(active: Int) {
    }

    /**
     * Reattaches on every resume; this pairs with the detach in onPause.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }

    /**
     * Drops queued upload-error work so it cannot touch views after they are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onBottomSheetItemClick(item: MyBottomSheetDTO, dialogTag: String?) {
        when (item.getActionCode()) {
            10 -> {
                openGalleryPicker()
            }

            // Delete sends an empty URL for the user, then shows the name-based placeholder at
            // once. Clearing imageUrl also stops the edit sheet from offering delete again and
            // stops taps from opening the viewer.
            11 -> {
                metaData?.userId?.let {
                    presenter.updateProfilePicture("", it)
                }
                ViewUtils.loadProfileImage(
                    binding.profilePicture,
                    null,
                    binding.userName.text.toString()
                )
                metaData?.imageUrl = null
            }
        }
    }

    /**
     * Only before Android 10 is READ_EXTERNAL_STORAGE required. Without it a request with code
     * 1031 is made, and both permission callbacks call this method again once it is granted.
     */
    private fun openGalleryPicker() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val permissionCodeList = presenter.getPermissionEnumsList(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            askPermission(
                PermissionUseCase.Request(
                    1031,
                    permissionCodeList
                )
            )
        } else {
            pickerUtil.launchPicker("photo")
        }
    }

    /**
     * A denial shows the storage-permission alert; a grant retries opening the picker.
     */
    override fun onPermissionResult(requestCode: Int, isSuccess: Boolean) {
        if (!isSuccess) {
            showErrorMessage(R.string.camera_storage_permission_alert)
        } else {
            openGalleryPicker()
        }
    }

    /**
     * Only Request results are handled here, and the result is passed to the base class in every
     * case.
     */
    override fun handlePermissionResult(permissionUseCase: PermissionUseCase) {
        if (permissionUseCase is PermissionUseCase.Request) {
            if (permissionUseCase.isGranted) {
                openGalleryPicker()
            } else {
                showMessage(getString(R.string.camera_storage_permission_alert))
            }
        }
        super.handlePermissionResult(permissionUseCase)
    }

    /**
     * The host activity must implement this; it is called after a picture is removed or updated.
     */
    interface OnFragmentInteractionListener {
        fun onProfileImageChanged()
    }

    /**
     * The FAB is offered only on a BatchInfoFragment page for a user who is not a parent, and its
     * click calls that page's handleAddToBatch. On any other page it is hidden, and even on a
     * batch page it stays hidden while expanded.
     */
    private fun updateFab(fragment: Fragment?) {
        if (binding.fabUserProfile != null) {
            if (fragment is BatchInfoFragment && !presenter.isCurrentUserParent()) {
                isFabVisible = true
                if (isFabExpanded) {
                    binding.fabUserProfile.hide()
                } else {
                    binding.fabUserProfile.show()
                }
                binding.fabUserProfile.setOnClickListener {
                    fragment.handleAddToBatch()
                }
            } else {
                isFabVisible = false
                binding.fabUserProfile.hide()
            }
        }
    }

    /**
     * Example: on a batch page, passing true hides the FAB and passing false shows it again; on
     * other pages it stays hidden either way.
     */
    fun setFabExpanded(expanded: Boolean) {
        if (binding.fabUserProfile != null) {
            isFabExpanded = expanded
            if (isFabVisible && !isFabExpanded) {
                binding.fabUserProfile.show()
            } else {
                binding.fabUserProfile.hide()
            }
        }
    }

    /**
     * Lets the host update the header name without refetching the tabs.
     */
    fun setUserName(name: String) {
        binding.userName.text = name
    }

    /**
     * On success, the uploaded attachment's URL is sent to the presenter for this user; on
     * failure, the loader is hidden and an error toast is posted to the main thread.
     */
    private fun uploadProfilePicture(file: File) {
        val task = FileUploadTask(file, presenter.getDataManager())
        task.setUploadCallback(object : UploadCallback {
            override fun onProgress(progress: Long) {
            }

            override fun onSuccess(attachment: Attachment) {
                hideLoading()
                // If no tabs were loaded yet, metaData is null, so nothing is sent and only the
                // loader is hidden.
                metaData?.let {
                    presenter.updateProfilePicture(
                        attachment.url,
                        it.userId
                    )
                }
            }

            override fun onError(exception: Exception) {
                handler?.post {
                    hideLoading()
                    exception.printStackTrace()
                    showToast(R.string.error_uploading_profile_pic)
                }
            }
        })
        task.execute()
    }

    /**
     * The preview is set from the resolved path before any size check or upload; a path that
     * cannot be resolved shows no image and starts no upload.
     */
    private fun onImageReceived(uri: Uri?) {
        if (uri != null) {
            val picturePath = FileUtils.getFilePath(requireContext(), uri.toString())
            ViewUtils.loadImage(binding.profilePicture, picturePath)
            if (picturePath != null) {
                onImageSelected(picturePath)
            }
        }
    }

    /**
     * The loader is shown before the size check, hidden at once if the file is rejected, and
     * otherwise kept until an upload callback hides it.
     */
    private fun onImageSelected(path: String) {
        val profilePicFile = File(path)
        showLoading()
        if (!FileUtils.isFileSizeValid(profilePicFile)) {
            hideLoading()
            showToast(R.string.profile_pic_should_be_1_10mb)
        } else {
            uploadProfilePicture(profilePicFile)
        }
    }

    companion object {
        /**
         * The argument keys must match the ones onAttach reads; tabName may be a singular alias
         * such as "course".
         */
        fun newInstance(userId: Int, tabName: String): StudentProfileFragment {
            val args = Bundle()
            args.putString("EXTRA_TAB_NAME", tabName)
            args.putInt("EXTRA_USER_ID", userId)
            val fragment = StudentProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
