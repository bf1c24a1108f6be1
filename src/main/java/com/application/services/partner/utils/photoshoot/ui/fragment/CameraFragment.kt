/*
 * Shows a camera screen that, on its default path, binds the back camera's still-capture and
 * frame-analysis use cases once the process camera provider is ready. That path feeds frames to a
 * lazily built zoom detector on a single background thread. When the passed additional info asks
 * for background preparation, the screen only builds the detector off the main thread and then
 * hides the secondary view. The view model supplies caption, subtitle, flash visibility and
 * detection results for the bound layout. Bindings live from onViewCreated to onDestroyView, while
 * the analysis executor lives until onDestroy.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.databinding.MultiLayoutBinding
import com.application.services.partner.databinding.SwitchableRootBinding
import com.application.services.partner.databinding.ToolbarBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.machinelearning.ZoomDetector
import com.application.services.partner.utils.photoshoot.PhotoViewModelFactory
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.PhotoViewModel
import com.application.services.uikit.customviews.PressFeedbackListener
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : BaseFragment(R.layout.fragament_camera) {
    private var bindTmp: MultiLayoutBinding? = null
    private var headerBindingTmp: ToolbarBinding? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * One thread per fragment instance, so analyzer calls run one at a time and never on the main
     * thread.
     */
    private val cameraExecutor: ExecutorService =
        Executors.newSingleThreadExecutor()
    private var viewModel: PhotoViewModel? = null
    /**
     * Needs an attached context on first access; that first access is either the background
     * coroutine or the camera listener, whichever path runs.
     */
    private val zoomDetector by lazy {
        ZoomDetector(
            requireContext()
        )
    }
    /**
     * Read once from the arguments; when absent, every check below falls to its default: overlay
     * shown, guideline hidden and camera bound.
     */
    val additionalInfo: PhotoAdditionalInfo? by lazy {
        arguments?.getParcelable(
            ARG_ADDITIONAL_INFO
        )
    }

    /**
     * Sends the given screen name with a fixed screen identifier and the stored restaurant and
     * user ids.
     */
    fun trackScreenView(screenName: String) {
        AnalyticsEvent2(
            screenName,
            arrayOf(
                "camera_preview_screen",
                AppPreferences.resId,
                AppPreferences.userId
            )
        ).send()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analyzer thread only when the fragment itself is destroyed, not when its view
        // goes.
        cameraExecutor.shutdown()
        imageAnalysis = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the movement method and dropping the bindings keeps no destroyed views
        // referenced; later async callbacks then find null bindings.
        bindTmp?.subtitleText?.movementMethod = null
        bindTmp = null
        headerBindingTmp = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTmp = MultiLayoutBinding.bind(view)
        headerBindingTmp = ToolbarBinding.bind(view)

        // Without an activity all setup below is skipped, including the view model.
        val fragmentActivity = activity ?: return
        viewModel = ViewModelProvider(
            this,
            PhotoViewModelFactory(
                fragmentActivity.application
            )
        )[PhotoViewModel::class.java]

        if (additionalInfo?.prepareInBackground == true) {
            // Touching the lazy property is enough to build the detector; invokeOnCompletion also
            // fires on cancellation and on a background thread, hence the hop to the UI thread and
            // the null-aware binding access.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                // Create the detector off the main thread
                zoomDetector
            }.invokeOnCompletion {
                activity?.runOnUiThread {
                    bindTmp?.secondaryView?.visibility = View.GONE
                }
            }
        } else {
            val cameraProviderFuture =
                ProcessCameraProvider.getInstance(requireContext())

            // Runs on the main thread once the provider future completes, after the UI setup below
            // has already run.
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()
                // Flash starts off, which is the state the flash toggle below checks against.
                imageCapture = ImageCapture
                    .Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                    .build()

                // Keeping only the latest frame drops frames while the detector is still busy with
                // an earlier one.
                imageAnalysis = ImageAnalysis.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .also {
                        it?.setAnalyzer(cameraExecutor, zoomDetector)
                    }
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    // Unbind use cases before rebinding
                    cameraProvider?.unbindAll()

                    // Bind use cases to camera
                    cameraProvider?.bindToLifecycle(
                        this, cameraSelector, imageCapture!!, imageAnalysis!!
                    )

                } catch (exc: Exception) {
                    // A binding failure is only logged; the built use cases stay in their fields.
                    Log.e("CameraFragment", "Use case binding failed", exc)
                }

            }, ContextCompat.getMainExecutor(requireContext()))
        }

        //set UI Related values
        bindTmp?.run {
            headerBindingTmp?.let { header ->
                ViewUtils2.setClickListener(
                    header.ivBack
                ) {
                    parentFragmentManager.popBackStack()
                }
                header.tvTitle.text =
                    ResourceUtils.mContext.resources.getString(R.string.camera)
            }

            // Caption and subtitle take the LiveData values current at this moment; later changes
            // are not observed.
            captionText.text = viewModel?.caption?.value
            subtitleText.apply {
                text = viewModel?.subtitle?.value
                movementMethod =
                    LinkMovementMethod.getInstance() // this is needed to handle link clicks
            }
            ViewUtils2.setClickListener(
                subtitleText
            ) {
                parentFragmentManager.popBackStack()
            }

            // titleText works as the shutter: press feedback here, capture on click below.
            val onTouchListener = PressFeedbackListener(0.95f, 0, false)
            titleText.setOnTouchListener(onTouchListener)
            //set image dimension ratio
            additionalInfo?.let { info ->
                val aspectWidth = info.aspectRatioX
                val aspectHeight = info.aspectRatioY

                if (aspectWidth != null && aspectHeight != null) {
                    // Requires extraHolder to be a SwitchableRootBinding; the cast throws
                    // otherwise.
                    val params = (extraHolder as SwitchableRootBinding).secondView
                        .layoutParams as? ConstraintLayout.LayoutParams
                    // Ratios are truncated to whole numbers, so 4.0 and 3.0 give "4:3" while 1.5
                    // becomes 1.
                    params?.dimensionRatio =
                        "${aspectWidth.toInt()}:${aspectHeight.toInt()}"
                }
            }
            ViewUtils2.setClickListener(
                titleText
            ) {
                titleText.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                )
                imageCapture?.takePicture(
                    ContextCompat.getMainExecutor(
                        requireActivity()
                    ),
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            // Closing the ImageProxy releases its buffer so the next capture can
                            // get one.
                            image.close()
                        }
                    })
            }

            (extraHolder as SwitchableRootBinding).root.visibility =
                if (additionalInfo?.showOverlay == false) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Visibility depends on guidelineText, while the shown text comes from the view
            // model's subtitle.
            subtitleText.visibility =
                if (additionalInfo?.guidelineText.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            titleText.setOnLongClickListener(null)
            val tvFlash = tertiaryView as TextView
            ViewUtils2.setClickListener(
                tvFlash
            ) {
                // Any mode other than OFF, including a null capture use case on the background
                // path, takes the else branch and shows the off state.
                if (imageCapture?.flashMode == ImageCapture.FLASH_MODE_OFF) {
                    imageCapture?.flashMode =
                        ImageCapture.FLASH_MODE_ON
                    tvFlash.text = resources.getString(
                        R.string.flash_on
                    )
                    tvFlash.setTextColor(
                        ContextCompat.getColor(
                            tvFlash.context,
                            R.color.colorBlue
                        )
                    )
                } else {
                    imageCapture?.flashMode =
                        ImageCapture.FLASH_MODE_OFF
                    tvFlash.text = resources.getString(
                        R.string.flash_off
                    )
                    tvFlash.setTextColor(
                        ContextCompat.getColor(
                            tvFlash.context,
                            R.color.white
                        )
                    )
                }
            }
        }
        // Results are shown as text only if extraView is a TextView; the observer stops with the
        // view lifecycle.
        viewModel?.detectionEvent?.observe(
            viewLifecycleOwner
        ) { result ->
            (bindTmp?.extraView as? TextView)?.text = result?.toString()
        }

        // Read once from the current LiveData value, so flash visibility is not updated
        // afterwards.
        bindTmp?.tertiaryView?.visibility = if (viewModel?.isFlashVisible?.value == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        /**
         * Argument key under which callers pass the PhotoAdditionalInfo read by additionalInfo.
         */
        const val ARG_ADDITIONAL_INFO = "arg_additional_info"
    }
}
