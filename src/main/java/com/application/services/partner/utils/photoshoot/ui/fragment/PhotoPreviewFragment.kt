/*
 * Shows a picked photo for review and sends it back to the screen that asked for it. onCreateView
 * checks that each view in the layout exists and builds the bindings. onViewCreated reads the
 * photo path and extra info from the arguments, wires the toolbar and buttons to listener objects,
 * and observes the view model's compression and loading data. compressPhoto uses the file size to
 * choose between asking the view model to compress and returning at once. returnPhotoResult posts
 * the path on "pick_photo_request" and pops the back stack, a back press raises a discard dialog,
 * and openEditor hands the photo to PhotoCropFragment.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.databinding.BackIconBinding
import com.application.services.partner.databinding.SubmitDialogBinding
import com.application.services.partner.databinding.ToolbarBinding
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.photoshoot.PhotoViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoViewModel
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import java.io.File
import androidx.viewbinding.ViewBindings

class PhotoPreviewFragment : BaseFragment(), ViewInteractionListener {
    /**
     * Created in onViewCreated only while an activity is attached; it stays null before that, so
     * each use goes through a null check.
     */
    var viewModel: PhotoViewModel? = null
    /**
     * The path now on screen, set only by showPhoto; compressPhoto, openEditor and
     * returnPhotoResult all read it.
     */
    var photoPath: String? = null
    /**
     * Kept so onBackPressed can tell whether its dialog is already showing and avoid stacking a
     * second one.
     */
    var dialog: BoxDialog? = null
    var additionalInfo: PhotoAdditionalInfo? = null
    /**
     * Both bindings live from onCreateView to onDestroyView; the !! reads elsewhere throw if they
     * run outside that window.
     */
    var binding: SubmitDialogBinding? = null
    var contentBinding: ToolbarBinding? = null
    val resultLiveData = MutableLiveData<Resource<Any>>()
    val callback = androidx.media3.ui.f_2(this, 16)
    /**
     * Set to true by updatePhoto and onPhotoRotated, and reset to false on each onViewCreated.
     */
    var hasPendingEdits = false

    companion object {
        /**
         * Used both as the pop flags of popBackStack and as the back stack index 0 in returnPhotoResult,
         * so changing it affects both.
         */
        const val DEFAULT_RESULT = 0

        /**
         * JvmStatic lets Java callers reach it as a static method of the fragment class.
         */
        @JvmStatic
        fun trackEvent(subClickInfo: String) {
            // Each event carries the given tap name together with the screen name and the app id.
            AnalyticsEvent2(
                    subClickInfo,
                    arrayOf("photo_preview_screen", AppPreferences.getAppId())
                )
                .send()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_photo_preview, container, false)
        // missingId is moved ahead before each lookup, so the thrown message names the first view
        // not found; for example, if blackBg and btnUpload exist but ivCaptured does not, the
        // message names ivCaptured.
        var missingId = R.id.blackBg
        val blackBg = ViewBindings.findChildViewById<View>(view, R.id.blackBg)
        if (blackBg != null) {
            missingId = R.id.btnUpload
            val btnUpload = ViewBindings.findChildViewById(view, R.id.btnUpload) as SushiButton?
            if (btnUpload != null) {
                missingId = R.id.ivCaptured
                val ivCaptured = ViewBindings.findChildViewById(view, R.id.ivCaptured) as SushiRoundedImageView?
                if (ivCaptured != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.tvInfo
                        val tvInfo = ViewBindings.findChildViewById(view, R.id.tvInfo) as SushiTextView?
                        if (tvInfo != null) {
                            missingId = R.id.tvRotate
                            val tvRotate = ViewBindings.findChildViewById(view, R.id.tvRotate) as SushiTextView?
                            if (tvRotate != null) {
                                missingId = R.id.viewOverlay
                                val viewOverlay = ViewBindings.findChildViewById<View>(view, R.id.viewOverlay)
                                if (viewOverlay != null) {
                                    // the overlay is an included layout and must contain its rectangle
                                    val ivRect = ViewBindings.findChildViewById(viewOverlay, R.id.ivRect) as ImageView?
                                        ?: throw NullPointerException(
                                            "Missing required view with ID: " +
                                                viewOverlay.resources.getResourceName(R.id.ivRect)
                                        )
                                    // The overlay binding wraps the included layout's root
                                    // together with its rectangle.
                                    val overlayBinding =
                                        BackIconBinding(0, ivRect, viewOverlay as ConstraintLayout)
                                    val binding =
                                        SubmitDialogBinding(
                                            view as ConstraintLayout,
                                            blackBg,
                                            btnUpload,
                                            ivCaptured,
                                            progressBar,
                                            tvInfo,
                                            tvRotate,
                                            overlayBinding,
                                            0
                                        )
                                    this@PhotoPreviewFragment.binding = binding
                                    // The toolbar binding is bound on the same root, so the
                                    // toolbar views must also sit inside fragment_photo_preview.
                                    contentBinding = ToolbarBinding.bind(binding.root)
                                    return this.binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings lets the destroyed view be released; any later binding!! read
        // throws until onCreateView runs again.
        binding = null
        contentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below is skipped when no activity is attached, which leaves viewModel null
        // and no listeners or observers set.
        activity?.let {
            // The provider is scoped to this fragment, so the view model survives configuration
            // changes but is not shared with other fragments.
            viewModel =
                ViewModelProvider(
                        this,
                        PhotoViewModelFactory(it.application)
                    )[PhotoViewModel::class.java]
            hasPendingEdits = false
            val b = binding!!
            val backIv = contentBinding!!.ivBack as ImageView
            ViewUtils2.setClickListener(backIv, BackClickListener2(this))
            // showPhoto runs only when "arg_photo_path" is set; without it photoPath stays null,
            // and compressPhoto later shows the error toast.
            arguments?.getString("arg_photo_path")?.let { path -> showPhoto(path) }
            (contentBinding!!.tvTitle as SushiTextView).text =
                ResourceUtils2.getString2(R.string.preview)
            (contentBinding!!.tvAction as SushiTextView).text =
                ResourceUtils2.getString2(R.string.edit)
            // The safe cast leaves additionalInfo null when the argument is missing or of another
            // type; the overlay set below stays visible unless showOverlay is explicitly false, so
            // a null additionalInfo or a null showOverlay keeps it shown.
            additionalInfo =
                arguments?.getParcelable<Parcelable>("arg_additional_info") as? PhotoAdditionalInfo
            // The info text is shown only when present; otherwise b.rv keeps the visibility set in
            // the layout.
            additionalInfo?.infoText?.let { info ->
                val tvRecyclerView = b.rv as SushiTextView
                tvRecyclerView.visibility = View.VISIBLE
                tvRecyclerView.text = info
                ViewUtils2.applyLayoutStyle(
                    tvRecyclerView,
                    ResourceUtils2.getColor(R.color.color_transparent),
                    R.dimen.sushi_spacing_extra,
                    ResourceUtils2.getColor(R.color.colorPrimary),
                    R.dimen.sushi_spacing_pico
                )
            }

            (b.toolbar as BackIconBinding).root.isVisible = additionalInfo?.showOverlay != false

            // The action labelled edit gets EditClickListener, submitButton gets the rotate
            // listener and dismissButton gets the upload listener; each receives this fragment,
            // and the edit and upload ones also receive the binding.
            ViewUtils2.setClickListener(
                contentBinding!!.tvAction as SushiTextView,
                EditClickListener(this, b)
            )
            ViewUtils2.setClickListener(b.submitButton as SushiTextView, RotateClickListener(this))
            ViewUtils2.setClickListener(b.dismissButton as SushiButton, UploadClickListener(this, b))

            // Observers are tied to viewLifecycleOwner, so they are removed with the view and
            // added again on each onViewCreated without piling up.
            viewModel?.compressionResult?.observe(viewLifecycleOwner, ObserverDispatcher(this, 15))
            viewModel?.loadingState?.observe(
                viewLifecycleOwner,
                androidx.camera.camera2.internal.t(this, 17)
            )
            // resultLiveData belongs to the fragment rather than the view, so a value set while no
            // view exists is delivered once the next view starts observing it.
            resultLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 15))
        }
    }

    /**
     * Always consumes the back press, even with no activity. The screen is left only through
     * DiscardListener, which pops the back stack; the positive button gets no listener here.
     */
    override fun onBackPressed(): Boolean {
        activity?.let {
            // A new dialog is built only when none exists or the last one is closed, so repeated
            // presses while it shows do nothing.
            if (dialog == null || dialog?.isShowing == false) {
                dialog = BoxDialog(
                    it,
                    ResourceUtils2.getString2(R.string.unsaved_changes),
                    ResourceUtils2.getString2(R.string.discard_msg)
                )
                dialog?.setPositiveButtonDefaults(
                    ResourceUtils2.getString2(R.string.continue_editing)
                )
                dialog?.setNegativeButtonDefaults(
                    ResourceUtils2.getString2(R.string.discard),
                    DiscardListener(this)
                )
                dialog?.show()
            }
        }
        return true
    }

    fun compressPhoto() {
        trackEvent("compress_photo_tap")
        // A blank path counts as missing, the same as null.
        val path = photoPath?.takeUnless { it.isBlank() }
        val maxFileSize = additionalInfo?.maxFileSize
        // With maxFileSize 1,000,000, a 3,000,000-byte file goes to compressImage and the method
        // returns; an 800,000-byte file is returned unchanged through returnPhotoResult.
        if (path != null && maxFileSize != null) {
            // File.length() gives 0 for a file that does not exist, so a missing file passes the
            // size check and is returned as it is.
            val fileSize = if (viewModel != null) File(path).length() else 0L
            if (fileSize > maxFileSize) {
                // photo is larger than the allowed size and needs compression
                viewModel?.let {
                    it.compressImage(path, maxFileSize)
                    return
                }
            } else {
                returnPhotoResult()
                return
            }
        } else if (path != null) {
            // no need to compress
            returnPhotoResult()
            return
        }
        // Reached when the path is null or blank, or when a file is over the limit but no view
        // model exists; the toast needs an attached context.
        context?.let {
            ViewUtils2.showColoredToast(
                R.color.sushi_merchant_grey_800,
                it,
                ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    fun openEditor() {
        trackEvent("edit_photo_tap")

        val requestKey = "Edit_photo_request"
        val fragment =
            PhotoCropFragment.newInstance(
                photoPath,
                arguments?.getString("arg_source_tag"),
                additionalInfo,
                false,
                "photo_preview_screen"
            )
        // The listener is registered on the activity's fragment manager before the editor opens,
        // so the editor's result under this key is not missed; tying it to viewLifecycleOwner
        // drops it when this view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            requestKey,
            viewLifecycleOwner,
            androidx.camera.camera2.internal.q(this, 21)
        )
        (activity as? BaseActivity)?.apply {
            // The editor opens only when the host is a BaseActivity; otherwise the listener is
            // registered but nothing opens.
            openFragment(fragment)
        }
    }

    /**
     * The result is set before popping, so whatever listens on "pick_photo_request" gets the path,
     * an optional copy of the tag list and RESULT_OK.
     */
    fun returnPhotoResult() {
        val result =
            Bundle().apply {
                putString("arg_photo_path", photoPath)
                additionalInfo?.tagList?.let {
                    putStringArrayList("arg_photo_tag_list", ArrayList(it))
                }
                putInt("operation_result", Activity.RESULT_OK)
            }
        parentFragmentManager.setFragmentResult("pick_photo_request", result)

        val sourceTag = arguments?.getString("arg_source_tag")
        // When the source tag passes isReviewPushedInGraph, flag 0 pops every entry above the one
        // with that name and keeps that entry. Otherwise flag 1 (inclusive) pops back to and
        // including the name of entry 0, which needs at least one entry, or getBackStackEntryAt
        // throws.
        if (sourceTag != null && isReviewPushedInGraph(parentFragmentManager, sourceTag)) {
            parentFragmentManager.popBackStack(sourceTag, DEFAULT_RESULT)
        } else {
            parentFragmentManager.popBackStack(parentFragmentManager.getBackStackEntryAt(DEFAULT_RESULT).name, 1)
        }
    }

    /** An edited (cropped) photo came back from the editor: it is shown, and is now an edit of the picked one. */
    fun updatePhoto(path: String) {
        showPhoto(path)
        hasPendingEdits = true
    }

    /** The compressed copy was saved at the new path: it goes back to the asking screen. */
    fun onPhotoSaved() = returnPhotoResult()

    /** The photo was turned: it is now an edit of the picked one. */
    fun onPhotoRotated() {
        hasPendingEdits = true
    }

    /** The photo passed the check: it goes back to the asking screen. */
    fun onPhotoAccepted() = returnPhotoResult()

    /** The photo failed the check: the user is asked for another. */
    fun onPhotoRejected() {
        context?.let { ViewUtils2.showToast(it, getString(R.string.photo_rejected)) }
    }

    /**
     * Keeping photoPath in step with the view means later edits and results use the path now on
     * screen; a live binding is required.
     */
    fun showPhoto(path: String) {
        photoPath = path
        ZImageLoader.o(binding!!.ncv as SushiRoundedImageView, path, null)
    }
}
