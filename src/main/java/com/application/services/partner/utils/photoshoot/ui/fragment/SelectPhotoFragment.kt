/*
 * Shows a three-column grid of photos supplied by PhotoViewModel, with a camera tile, and turns
 * taps into one of three outcomes: taking a picture, opening a photo for cropping or importing it,
 * or toggling a selection in multi-select mode. The arguments bundle built by newInstance is read
 * throughout to pick between these paths, while the callback field receives the selected paths
 * when the user applies them. Storage permission is requested once the view exists, and photos are
 * loaded in onResume or after a permission result. Camera taps go through the camera permission
 * and then either the system camera, writing to the cameraFile/cameraUri pair set up by
 * prepareCameraOutput, or the in-app CameraFragment.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.FragmentSelectPhotoBinding
import com.application.services.partner.databinding.ToolbarBinding
import com.application.services.partner.photoshoot.PhotoGuidelineFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.helpers.ItemDecorationWrapper
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.photoshoot.PhotoItemEvents
import com.application.services.partner.utils.photoshoot.PhotoSelectionListener
import com.application.services.partner.utils.photoshoot.PhotoViewModelFactory
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.partner.utils.photoshoot.ui.model.CameraItemRVData
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.model.PhotoItem
import com.application.services.partner.utils.photoshoot.ui.model.SelectablePhotoItem
import com.application.services.partner.utils.photoshoot.ui.renderer.CameraItemRenderer
import com.application.services.partner.utils.photoshoot.ui.renderer.PhotoItemRenderer
import com.application.services.partner.utils.photoshoot.ui.renderer.ProgressItemRenderer
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoViewModel
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoViewModelEvent
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.SpacingItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.list.ListViewHolder
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.showColoredToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Acts as the listener for the list adapter, the photo renderers and view interactions, since each
 * renderer below is constructed with this fragment.
 */
class SelectPhotoFragment : BaseFragment(R.layout.fragment_select_photo), ListAdapter.ListAdapterListener,
    PhotoSelectionListener, ViewInteractionListener {

    companion object {

        private const val ARG_SOURCE_TAG = "arg_source_tag"
        private const val ARG_PHOTOS_PATHS = "arg_photos_paths"
        private const val ARG_SHOW_CLOSE = "arg_show_close"
        private const val ARG_PHOTO_SHOOT_ADDITIONAL_INFO = "arg_additional_info"
        /**
         * Despite its name, this key carries the multiSelect flag, which is read lazily into
         * multiSelect and also re-read directly when the toolbar text is built.
         */
        private const val ARG_PHOTO_SELECTION_MODE = "arg_photo_multi_select"
        private const val ARG_OPEN_CAMERA_DIRECTLY = "arg_open_camera"
        private const val USE_SYSTEM_CAMERA = "use_system_camera"
        /**
         * These keys are public, unlike the ones above. SHOW_PREVIEW_CROP_FRAGMENT decides in
         * onItemClicked whether a tapped photo is imported at once or opened in the crop screen,
         * and USE_SYSTEM_CAMERA picks between the system camera app and CameraFragment.
         */
        const val ARG_SOURCE_SCREEN = "arg_source_screen"
        const val ENABLE_ML_MODEL_ANALYSIS = "enable_ml_model_analysis"
        const val SHOW_PREVIEW_CROP_FRAGMENT = "show_preview_and_crop_fragment"
        const val ARG_IMAGE_SCREEN_TYPE_SYSTEM_CAMERA = "system_camera_screen"

        /**
         * A callback cannot go into a Bundle, so it is set as a plain field after the fragment is
         * built. A fragment created any other way has a null callback, and its apply buttons then
         * do nothing.
         */
        @JvmStatic
        fun newInstance(
            showClose: Boolean = false,
            sourceTag: String? = null,
            info: PhotoAdditionalInfo? = null,
            callback: PhotoCallback? = null,
            multiSelect: Boolean = false,
            photoPaths: ArrayList<String>? = null,
            openCamera: Boolean = false,
            useSystemCamera: Boolean = false,
            sourceScreen: String? = null,
            enableMlModelAnalysis:Boolean = false,
            showPreviewCropFragment: Boolean = true
        ): SelectPhotoFragment {
            return SelectPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE_TAG, sourceTag)
                    putBoolean(ARG_SHOW_CLOSE, showClose)
                    putParcelable(ARG_PHOTO_SHOOT_ADDITIONAL_INFO, info)
                    putBoolean(ARG_PHOTO_SELECTION_MODE, multiSelect)
                    putStringArrayList(ARG_PHOTOS_PATHS, photoPaths)
                    putBoolean(ARG_OPEN_CAMERA_DIRECTLY, openCamera)
                    putBoolean(USE_SYSTEM_CAMERA, useSystemCamera)
                    putString(ARG_SOURCE_SCREEN, sourceScreen)
                    putBoolean(ENABLE_ML_MODEL_ANALYSIS,enableMlModelAnalysis)
                    putBoolean(SHOW_PREVIEW_CROP_FRAGMENT,showPreviewCropFragment)
                }
            }.also {
                it.callback = callback
            }
        }

        /**
         * The event is sent with two parameters: the given source screen, which may be null, and
         * the id from AppPreferences.getResId().
         */
        @JvmStatic
        fun trackEvent(eventName: String, sourceScreen: String?) {
            AnalyticsEvent2(eventName, arrayOf(sourceScreen, AppPreferences.getResId())).send()
        }
    }

    /**
     * Built on first use. Unlike the storage request, it sets showSettings as well as
     * showRationale.
     */
    private val cameraPermission by lazy {
        PermissionManager.PermissionRequestBuilder(Manifest.permission.CAMERA).apply {
            requestCode = 4098
            showRationale = true
            showSettings = true
        }.build()
    }

    /**
     * The permission list depends on the API level. On 34 and above it holds
     * READ_MEDIA_VISUAL_USER_SELECTED and READ_MEDIA_IMAGES, so the user may grant access to only
     * some photos. On 33 it holds READ_MEDIA_IMAGES alone, and below 33 it holds
     * READ_EXTERNAL_STORAGE.
     */
    private val storagePermission by lazy {
        val perms = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= 33) {
            if (Build.VERSION.SDK_INT >= 34) {
                perms.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            }
            perms.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionManager.PermissionRequestBuilder(*perms.toTypedArray()).apply {
            requestCode = 4099
            showRationale = true
        }.build()
    }

    /**
     * Falls back to false when no arguments were set. It is read once and then cached for the
     * fragment's lifetime.
     */
    private val multiSelect: Boolean by lazy {
        arguments?.getBoolean(ARG_PHOTO_SELECTION_MODE) ?: false
    }

    /**
     * The view model and both bindings stay null until onViewCreated, and the bindings are set
     * back to null in onDestroyView. Any code that runs outside that window sees nulls.
     */
    var viewModel: PhotoViewModel? = null
    var binding: FragmentSelectPhotoBinding? = null
    var toolbarBinding: ToolbarBinding? = null
    /**
     * Assigned in onViewCreated. openCamera and onRequestPermissionsResult read currentList from
     * it to find the camera tile.
     */
    lateinit var adapter: ListAdapter
    var callback: PhotoCallback? = null
    /**
     * Starts at the number of preselected paths, then goes up or down by one on each selection
     * toggle. The submit button is enabled only while it is above zero.
     */
    private var selectedCount = 0
    /**
     * Both are set by prepareCameraOutput. The uri is handed to the camera app, and the file's
     * absolute path is passed on to the crop screen.
     */
    var cameraUri: Uri? = null
    var cameraFile: File? = null
    /**
     * Stops a second result from being handled while the coroutine for the first is still running.
     */
    private var hasPendingRequest = false

    /**
     * Registered while the fields are initialised, because registerForActivityResult must be
     * called before the fragment reaches STARTED. The boolean result is true only when the camera
     * app reports a saved picture.
     */
    internal val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (!it || hasPendingRequest) {
                return@registerForActivityResult
            }
            hasPendingRequest = true
            lifecycleScope.launch(Dispatchers.Main) {
                // The crop screen opens only when checkUriExists accepts cameraUri and the
                // fragment is still attached.
                if (requireContext().checkUriExists(cameraUri) && isAdded) {
                    cameraFile?.absolutePath?.let { path ->
                        openPreviewAndCropFragment(path, ARG_IMAGE_SCREEN_TYPE_SYSTEM_CAMERA)
                    }
                }
                // Cleared whether or not the crop screen opened, so the next picture can be
                // handled.
                hasPendingRequest = false
            }
        }

    /**
     * Branches on the type of the tapped item: the camera tile, a photo in single-pick mode, or a
     * selectable photo in multi-select mode.
     */
    override fun onItemClicked(listAdapterAction: PhotoItemEvents.ListAdapterAction) {
        when (val item = listAdapterAction.item) {
            is CameraItemRVData -> openCamera()
            is PhotoItem -> {
                val path = item.path
                // The direct import runs only when the flag was stored as false. When there are no
                // arguments at all the comparison is null, so the crop screen opens; newInstance
                // defaults the flag to true.
                if (arguments?.getBoolean(SHOW_PREVIEW_CROP_FRAGMENT) == false) {
                    path?.takeIf { it.isNotBlank() }?.let {
                        // importPhoto runs on the Default dispatcher, off the main thread. Null or
                        // blank paths are skipped silently, and the method returns either way.
                        lifecycleScope.launch(Dispatchers.Default){
                            importPhoto(it,this@SelectPhotoFragment)
                        }
                    }
                    return
                }
                trackEvent("preview_photo_tap", "gallery_screen")
                if(activity == null) return
                val sourceTag = arguments?.getString(ARG_SOURCE_TAG)
                val photoShootAdditionalInfo = arguments?.getParcelable<PhotoAdditionalInfo>(
                    ARG_PHOTO_SHOOT_ADDITIONAL_INFO)
                // The photo path is passed as is and may be null. The fourth argument is false and
                // the source screen is fixed to "gallery_screen".
                val fragment = PhotoCropFragment.newInstance(path, sourceTag, photoShootAdditionalInfo,false, "gallery_screen")
                (activity as? BaseActivity)?.openFragment(fragment)
            }

            is SelectablePhotoItem -> {
                // item.isSelected is taken as the new state. For example, with 2 preselected
                // paths, one deselect brings the count to 1 and the button stays enabled; a second
                // deselect brings it to 0 and disables the button.
                if (item.isSelected) selectedCount++ else selectedCount--
                viewModel?.setSelected(item.path, item.isSelected)
                binding!!.btnSubmit.isEnabled = selectedCount > 0
                // In multi-select mode the toolbar shows the running count; otherwise it shows the
                // guideline label.
                toolbarBinding!!.tvAction.text = if (arguments?.getBoolean(ARG_PHOTO_SELECTION_MODE) == true) {
                    ResourceUtils2.mContext.resources.getString(R.string.selected_photo_count, selectedCount)
                } else {
                    ResourceUtils2.mContext.getString(R.string.image_guideline)
                }
                // Redraws only the tapped cell so it reflects its new selection state.
                adapter.notifyItemChanged(listAdapterAction.position)
            }
        }
    }

    /** Opens the crop page for the photo at [path], telling it which screen it came from. */
    private fun openPreviewAndCropFragment(path: String, sourceScreen: String) {
        // Only the takePictureLauncher result calls this method, passing
        // ARG_IMAGE_SCREEN_TYPE_SYSTEM_CAMERA as the source screen.
        val info = arguments?.getParcelable<PhotoAdditionalInfo>(ARG_PHOTO_SHOOT_ADDITIONAL_INFO)
        val fragment = PhotoCropFragment.newInstance(path, arguments?.getString(ARG_SOURCE_TAG), info, false, sourceScreen)
        (activity as? BaseActivity)?.openFragment(fragment)
    }

    /** The new list is in the grid: the loader goes and the grid shows. */
    fun onPhotosListUpdated() {
        binding?.pBar?.visibility = View.GONE
        binding?.rvMedia?.visibility = View.VISIBLE
    }

    fun isMultiSelect(): Boolean {
        return multiSelect
    }

    /**
     * Reports the live grant state each time, so the camera tile can be drawn to match it.
     */
    override fun isCameraPermissionGranted(): Boolean {
        return cameraPermission.isGranted(this)
    }

    /**
     * Sets the mode to LOAD_MORE before asking for the next page. loadAll is the inverse of
     * multi-select, and the second argument is false here, whereas onResume and the permission
     * results pass true.
     */
    override fun onLoadMore() {
        viewModel?.let {
            val loadAll = !isMultiSelect()
            it.mode = CustomerIssueMode.LOAD_MORE
            it.loadPhotos(loadAll, false)
        }
    }

    /**
     * Supplies the footer row shown while more items load: a full-width ProgressBar held in a
     * ProgressViewHolder that binds nothing.
     */
    override fun createLoadingViewHolder(context: Context): ListViewHolder {
        val p = ProgressBar(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ProgressViewHolder(p)
    }

    /**
     * Returns false when no view model exists yet.
     */
    override fun isReadyToSubmit(): Boolean {
        return viewModel?.canSubmit ?: false
    }

    /**
     * Pops only while the fragment is resumed, because popBackStackImmediate throws once the state
     * has been saved. The pop is inclusive, so the entry named after PhotoGuidelineFragment's
     * canonical class name and every entry above it are removed. Returns whether anything was
     * popped, and false when the fragment is not resumed.
     */
    override fun dismissGuideline(): Boolean {
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
            return parentFragmentManager.popBackStackImmediate(
                PhotoGuidelineFragment::class.java.canonicalName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        return false
    }

    /**
     * Reached from openCamera, from postCameraLaunch and from the OpenGuideline view-model event.
     * Only the source tag and the additional info are forwarded to CameraFragment.
     */
    internal fun openCauserFragment() {
        if(activity == null) return
        trackEvent("preview_camera_tap", "gallery_screen")
        val sourceTag = arguments?.getString(ARG_SOURCE_TAG)
        val photoShootAdditionalInfo = arguments?.getParcelable<PhotoAdditionalInfo>(
            ARG_PHOTO_SHOOT_ADDITIONAL_INFO)
        val fragment = CameraFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SOURCE_TAG, sourceTag)
                putParcelable(ARG_PHOTO_SHOOT_ADDITIONAL_INFO, photoShootAdditionalInfo)
            }
        }
        (activity as? BaseActivity)?.openFragment(fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated without being attached, and both bindings are created from it in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_select_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSelectPhotoBinding.bind(view)
        toolbarBinding = ToolbarBinding.bind(view)

        // Without an activity, setup stops here and the bindings stay set but nothing else is
        // wired up.
        val application = (activity ?: return).application
        val viewModelProvider = ViewModelProvider(
            this,
            PhotoViewModelFactory(application)
        )
        // The view model is scoped to this fragment and built by PhotoViewModelFactory. The
        // multi-select flag is copied into it before any load runs.
        viewModel = viewModelProvider[PhotoViewModel::class.java].apply {
            isMultiSelect = this@SelectPhotoFragment.isMultiSelect()
        }

        binding!!.rvMedia.apply {
            val margin = ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            layoutManager = GridLayoutManager(this.context, 3)
            addItemDecoration(ItemDecorationWrapper(SpacingItemDecoration(margin)))
            // There is one renderer for each item kind: the camera tile, photos and the progress
            // row. Each one calls back into this fragment.
            val listAdapter = ListAdapter(
                arrayListOf(
                    CameraItemRenderer(this@SelectPhotoFragment),
                    PhotoItemRenderer(this@SelectPhotoFragment),
                    ProgressItemRenderer(this@SelectPhotoFragment),
                )
            ).apply {
                setListener(this@SelectPhotoFragment)
            }
            // Inside this apply block, the bare name adapter means the RecyclerView's property, so
            // the qualified line fills the fragment's lateinit field and the next line attaches
            // the same instance to the list.
            this@SelectPhotoFragment.adapter = listAdapter
            adapter = listAdapter
        }

        toolbarBinding!!.ivBack.setClickListener { requireActivity().onBackPressed() }
        // Preselected paths go to the view model, and their count seeds selectedCount. With no
        // paths both stay empty, and the count is 0.
        viewModel?.photoPaths = arguments?.getStringArrayList(ARG_PHOTOS_PATHS)
        selectedCount = viewModel?.photoPaths?.size ?: 0
        toolbarBinding!!.run {
            // The toolbar action appears only when showClose was requested, and like the submit
            // button it hands the view model's photoPaths to the callback.
            tvAction.visibility = if (arguments?.getBoolean(ARG_SHOW_CLOSE) == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvAction.text = if (arguments?.getBoolean(ARG_PHOTO_SELECTION_MODE) == true) {
                ResourceUtils2.mContext.resources.getString(R.string.selected_photo_count, selectedCount)
            } else {
                ResourceUtils2.mContext.getString(R.string.image_guideline)
            }
            tvAction.setClickListener {
                callback?.onApply(viewModel?.photoPaths)
            }
        }

        binding!!.run {
            // The divider and the submit button exist only in multi-select mode.
            line.visibility = if (multiSelect) View.VISIBLE else View.GONE
            btnSubmit.visibility = if (multiSelect) View.VISIBLE else View.GONE
            btnSubmit.run {
                isEnabled = selectedCount > 0
                setClickListener { callback?.onApply(viewModel?.run { photoPaths }) }
            }
            partialSelectedMessage.text = ResourceUtils2.mContext.getString(R.string.partial_selected_message)
            // Opens the app's system settings, where the user can widen partial media access.
            manageAccess.setOnClickListener {
                StringUtils.openAppSettings(requireContext())
            }
        }

        // The mode is set to NORMAL before the observers attach. onLoadMore later switches it to
        // LOAD_MORE.
        viewModel?.mode = CustomerIssueMode.NORMAL
        // Each emission hides the loader. An empty list hides the grid and shows the no-photos
        // message; any other list replaces the adapter's contents.
        viewModel?.photoListLiveData?.observe(viewLifecycleOwner) { photoData ->
            binding?.pBar?.visibility = View.GONE
            if (photoData.photos.isEmpty()) {
                binding?.rvMedia?.visibility = View.GONE
                binding?.noContentText?.run {
                    visibility = View.VISIBLE
                    text = ResourceUtils2.getString(R.string.no_photos_found_in_gallery)
                }
            } else {
                binding?.rvMedia?.visibility = View.VISIBLE
                binding?.noContentText?.visibility = View.GONE
                adapter.submitList(photoData.photos)
            }
        }

        viewModel?.eventLiveData?.observe(viewLifecycleOwner) {
            when (it) {
                is PhotoViewModelEvent.OpenCamera -> openCamera()
                is PhotoViewModelEvent.OpenGuideline -> openCauserFragment()
            }
        }

        // A request is made only when neither full nor partial access is held. The outcome arrives
        // in onRequestPermissionsResult.
        if (!storagePermission.isGranted(this)) {
            if (!storagePermission.isPartialAccessGranted(this)) {
                storagePermission.request(this)
            }
        }
        trackEvent("select_photo_screen_impression", arguments?.getString(ARG_SOURCE_SCREEN))
    }

    /**
     * Photos reload on every resume while full or partial access is held. In the partial case the
     * banner with the manage-access button is shown.
     */
    override fun onResume() {
        super.onResume()
        if (storagePermission.isGranted(this)) {
            viewModel?.loadPhotos(!isMultiSelect(), true)
        } else if (storagePermission.isPartialAccessGranted(this)) {
            viewModel?.loadPhotos(!isMultiSelect(), true)
            binding!!.partialMediaAccess.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds every CameraX use case. get() waits on the provider future on the main thread.
        context?.let { ProcessCameraProvider.getInstance(it).get()?.unbindAll() }
        // The adapter is detached before the bindings are dropped, so the RecyclerView stops
        // referring to it.
        binding?.rvMedia?.adapter = null
        binding = null
        toolbarBinding = null
    }

    /**
     * Every result is passed to both permission objects with its request code, and each of the two
     * when blocks below reacts to the status its handleResult returns.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (cameraPermission.handleResult(this, requestCode, grantResults).status) {
            // Status 0 redraws the camera tile, if one is present, and then launches the camera.
            // Statuses 1 and 2 show the same camera toast.
            0 -> {
                val index = adapter.currentList.indexOfFirst { it is CameraItemRVData }
                if (index > -1) {
                    adapter.notifyItemChanged(index)
                }
                postCameraLaunch()
            }
            1 -> {
                context?.let {
                    showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        getString(R.string.permission_camera_title)
                    )
                }
            }
            2 -> {
                context?.let {
                    showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        getString(R.string.permission_camera_title)
                    )
                }
            }

            else -> Unit
        }

        // Status 0 loads photos and hides the partial-access banner, while status 3 shows the
        // banner and loads photos. Status 1 shows a toast and, in multi-select mode, also leaves
        // the screen.
        when (storagePermission.handleResult(this, requestCode, grantResults).status) {
            0 -> {
                viewModel?.loadPhotos(!isMultiSelect(), true)
                binding!!.partialMediaAccess.visibility = View.GONE
            }
            3 -> {
                binding!!.partialMediaAccess.visibility = View.VISIBLE
                viewModel?.loadPhotos(!isMultiSelect(), true)
            }
            1 -> {
                context?.let {
                    showColoredToast(
                        R.color.sushi_merchant_grey_800,
                        it,
                        getString(R.string.permission_storage_title)
                    )
                }
                if (isMultiSelect()) {
                    activity?.onBackPressed()
                }
            }
            // In multi-select mode, status 2 shows a toast and leaves the screen. Otherwise it
            // offers a dialog that either opens settings or carries on and loads photos.
            2 -> {
                if (isMultiSelect()) {
                    context?.let {
                        showColoredToast(
                            R.color.sushi_merchant_grey_800,
                            it,
                            getString(R.string.permission_storage_title)
                        )
                    }
                    activity?.onBackPressed()
                } else {
                    context?.let { context ->
                        val title = ResourceUtils2.getString(R.string.storage_permission)
                        val message = ResourceUtils2.getString(R.string.allow_storage_access)
                        // The dialog is shown only when the fragment is at least STARTED;
                        // otherwise nothing happens.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            val dialog = BoxDialog(context, title, message)
                            dialog.setPositiveButton(ResourceUtils2.getString(R.string.allow), null) {
                                StringUtils.openAppSettings(context)
                            }
                            dialog.setNegativeButton(ResourceUtils2.getString(R.string.deny), null) {
                                // The deny button may be tapped after the fragment has gone, so
                                // photos load only while it is still added.
                                if (isAdded) {
                                    viewModel?.loadPhotos(!isMultiSelect(), true)
                                }
                            }
                            dialog.setOnDismissListener { }
                            dialog.show()
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * When the permission is already held, the camera tile is redrawn and the launch is posted.
     * Otherwise the result of checkAndRequest decides: status 1 shows a rationale dialog, but only
     * while the activity is resumed, and status 0 launches at once without posting.
     */
    private fun openCamera() {
        if(activity == null) return
        if (cameraPermission.isGranted(this@SelectPhotoFragment)) {
            val index = adapter.currentList.indexOfFirst { it is CameraItemRVData }
            index.takeIf { it > -1 }?.let { notifyIndex ->
                adapter.notifyItemChanged(notifyIndex)
            }
            postCameraLaunch()
            return
        }
        val response = cameraPermission.checkAndRequest(this).status
        if (response == 1) {
            val activity = activity
            if (activity != null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val dialog = BoxDialog(
                    activity,
                    ResourceUtils2.mContext.getString(R.string.permission_camera_title),
                    ResourceUtils2.getString(R.string.permission_camera_rationale)
                )
                dialog.setPositiveButton(ResourceUtils2.mContext.getString(R.string.allow)) {
                    cameraPermission.request(this@SelectPhotoFragment)
                }
                dialog.setNegativeButton(ResourceUtils2.mContext.getString(R.string.cancel)) {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
        if (response == 0) {
            if (arguments?.getBoolean(USE_SYSTEM_CAMERA) == true) {
                prepareCameraOutput()
                // If no uri could be prepared, for example because there is no view model, the
                // in-app CameraFragment opens instead.
                cameraUri?.run {
                    takePictureLauncher.launch(this)
                } ?: run {
                    openCauserFragment()
                }
            } else {
                openCauserFragment()
            }
        }
    }

    /**
     * The output file is prepared straight away, but the launch is posted to the RecyclerView so
     * it runs on a later main-loop pass, after the camera tile change just notified. In
     * system-camera mode with no cameraUri, nothing is launched.
     */
    private fun postCameraLaunch() {
        if (arguments?.getBoolean(USE_SYSTEM_CAMERA) == true) {
            prepareCameraOutput()
        }
        binding!!.rvMedia.post {
            if (arguments?.getBoolean(USE_SYSTEM_CAMERA) == true) {
                cameraUri?.let { takePictureLauncher.launch(it) }
            } else {
                openCauserFragment()
            }
        }
    }

    /**
     * The file is the view model's storage directory joined with getSubDirectory("Camera"). With
     * no view model, cameraFile becomes null and cameraUri keeps whatever it held before.
     */
    private fun prepareCameraOutput() {
        cameraFile = viewModel?.run {
            File(photoStorageHelper.storageDir, PhotoStorageHelper.getSubDirectory("Camera"))
        }
        cameraFile?.run {
            // The authority is the package name plus ".provider". FileProvider throws if no
            // provider with that authority is declared, or if the file lies outside its configured
            // paths.
            cameraUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".provider",
                this,
            )
        }
    }

    /**
     * Holds the static progress row. Its bind, recycle and update hooks all do nothing.
     */
    private class ProgressViewHolder(view: View) : ListViewHolder(view) {

        override fun bind(data: Any?) = Unit

        override fun onViewRecycled() = Unit

        fun onUpdate(payload: Any) = Unit
    }
}
