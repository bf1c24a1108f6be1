/*
 * Shows a bottom sheet from which the user picks where a photo should come from: camera, phone
 * gallery, the option numbered 3 in the code, or a photoshoot request. Row labels come from the
 * listener's picker config, matched to each row by click action value. Each row's click runs
 * through launchOptionCallback into sendResultAndDismiss, which packs the choice into a Bundle,
 * hands it to the listener and closes the sheet. Fragment arguments supply the photoshoot URL, the
 * list of rows to hide and the source screen reported in the impression event.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.menu.catalogue.ui.fragment.PhotoResultObserver
import com.application.services.partner.menu.databinding.PhotoPickerBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.models.menu.MenuModel
import com.application.services.partner.menu.home.ui.viewmodel.FulfillmentState
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.machinelearning.ZoomDetector
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.applyImageData
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.setTextData
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PhotoPickerBottomSheet : BaseBottomSheetFragment() {
    companion object {
        /**
         * Runs in the view lifecycle scope, so it must be called while the fragment's view exists.
         * It records the option first so that the retry rows can send it again, then sends the
         * result with ML models enabled only when the zoom model needs no refresh.
         */
        fun launchOptionCallback(
            photoPickerBottomSheet: PhotoPickerBottomSheet,
            optionType: Int,
        ) {
            photoPickerBottomSheet.viewLifecycleOwner.lifecycleScope.launch {
                photoPickerBottomSheet.selectedOption = optionType
                photoPickerBottomSheet.sendResultAndDismiss(
                    optionType = optionType,
                    enableMlModels = !shouldRefreshZoomModel()
                )
            }
        }

        /**
         * Returns true when there is no "zoom" entry, when more than a day has passed since
         * lastUpdated, or when retryCount is below 3. For example, an entry with retryCount 3
         * updated two hours ago gives false, so ML models are enabled. With retryCount 1 it gives
         * true.
         */
        fun shouldRefreshZoomModel(): Boolean {
            val zoomModelData = AppPreferences.getMlModelDownloadRetryData()
                .find { it.name == "zoom" }
            if (zoomModelData == null) return true
            val isOneDayPassed = (System.currentTimeMillis() - zoomModelData.lastUpdated) >
                    TimeUnit.DAYS.toMillis(1)
            return isOneDayPassed || zoomModelData.retryCount < 3
        }
    }

    /**
     * Holds the last option sent through launchOptionCallback and stays null until one is chosen.
     * Option 4 never sets it.
     */
    var selectedOption: Int? = null
    /**
     * Must be set before onViewCreated. The lazy configs below read it once, and if it is null
     * then, they keep null for the fragment's lifetime.
     */
    var listener: PhotoPickerListener? = null

    /**
     * Read from the arguments in onViewCreated and sent back with every result.
     */
    var photoShootUrl: String? = null

    private val uploadConfig by lazy { listener?.getUploadConfig() }
    private val photoPickerConfig by lazy { listener?.getPhotoPickerConfig() }
    private val analyticsTracker by lazy { ClickActionHandler(activity as? ViewHost,
    null, "select_photo_bottomsheet") }

    private val mlModelHelper by lazy { ZoomDetector(requireContext()) }


    var photoPickerBinding: PhotoPickerBinding? = null
    var headerBinding: ToolbarBinding? = null

    val resultObserver: Observer<in MenuModel> = PhotoResultObserver(this, 3)

    /**
     * Gives the view's measured height, so the value is only meaningful after the view has been
     * measured.
     */
    override fun getContentHeight(
        view: View,
    ): Int {
        return view.measuredHeight
    }

    /**
     * Obtained from the activity, so its result value is shared beyond this sheet.
     */
    val viewModel: FulfillmentState? by lazy { FulfillmentState.obtain(requireActivity()) }

    /**
     * Every path that picks an option ends here, and the sheet closes after the listener is
     * called. dismissAllowingStateLoss lets the dismissal go through even after the state has been
     * saved.
     */
    fun sendResultAndDismiss(
        optionType: Int,
        enableMlModels: Boolean,
    ) {
        listener?.onResult(
            Bundle().apply {
                putInt("arg_result_option_type", optionType)
                putString("arg_photo_shoot_url", photoShootUrl)
                putBoolean("arg_should_enable_ml_models", enableMlModels)
                // The arguments are copied last, so any argument with one of the three keys above
                // replaces the value just put.
                arguments?.let { putAll(it) }
            }
        )
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_photo_picker,
            container,
            false
        ).also { 
            photoPickerBinding = PhotoPickerBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        photoPickerBinding = null
        // Clears the result value in the activity-level state when the sheet's view goes away.
        viewModel?.resultLiveData?.value = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the toolbar views from the root view of this sheet.
        headerBinding = ToolbarBinding.bind(view)
        photoShootUrl = arguments?.getString("arg_photo_shoot_url")

        headerBinding?.closeButton?.let {
            it.setOnClick { dismiss() }
        }
        headerBinding?.titleText?.apply {
            text = ResourceUtils2.mContext.resources
                .getString(com.application.services.partner.R.string.choose_an_option)
        }
        photoPickerBinding?.apply {
            topBannerIv.apply {
                applyImageData(
                    photoPickerConfig?.bannerImage?.toImageData()?.apply {
                        layoutConfig = LayoutConfigData.ofBaseMargins()
                    }
                )
                // Tapping the banner sends option 1, the same as tapping the camera row.
                setOnClick { launchOptionCallback(this@PhotoPickerBottomSheet, 1) }
            }
            // Both values are dimension resource ids, not pixel sizes, and the three option labels
            // share them.
            val topBandPadding: Int = com.application.services.partner.R.dimen.sushi_spacing_extra
            val bottomBandPadding: Int = com.application.services.partner.R.dimen.sushi_spacing_extra
            val layoutConfig = LayoutConfigData.ofBasePaddings().also {
                it.paddingTop = topBandPadding
                it.paddingBottom = bottomBandPadding
            }
            // A row keeps no label text when the config is null or has no option with a matching
            // value. Its click handler is still set below.
            photoPickerConfig?.let { pickerConfig ->
                optionCamera.apply {
                    setTextData(
                        pickerConfig.options?.firstOrNull {
                            it?.clickActionData?.value == "1"
                        }?.toTextData()?.also { textData ->
                            textData.layoutConfigData = layoutConfig
                        }
                    )
                }
                optionPhoneGallery.apply {
                    setTextData(
                        pickerConfig.options?.firstOrNull {
                            it?.clickActionData?.value == "2"
                        }?.toTextData()?.also { textData ->
                            textData.layoutConfigData = layoutConfig
                        }
                    )
                }
                optionZGallery.apply {
                    setTextData(
                        pickerConfig.options?.firstOrNull {
                            it?.clickActionData?.value == "3"
                        }?.toTextData()?.also { textData ->
                            textData.layoutConfigData = layoutConfig
                        }
                    )
                }
            }
            optionCamera.apply {
                setOnClick { launchOptionCallback(this@PhotoPickerBottomSheet, 1) }
            }
            retryOption.apply {
                // Retries the last chosen option
                setOnClick {
                    // Does nothing until an option has been chosen. After that it sends that
                    // option again.
                    selectedOption?.let { launchOptionCallback(this@PhotoPickerBottomSheet, it) }
                }
            }
            optionPhoneGallery.apply {
                setOnClick { launchOptionCallback(this@PhotoPickerBottomSheet, 2) }
            }
            retryOption2.apply {
                setOnClick {
                    selectedOption?.let { launchOptionCallback(this@PhotoPickerBottomSheet, it) }
                }
            }
            optionZGallery.apply {
                setOnClick { launchOptionCallback(this@PhotoPickerBottomSheet, 3) }
            }
            requestPhotoShootGrp.apply {
                // Visible only when the remote flag is exactly true and a non-blank photoshoot URL
                // was passed. The hide list below can still hide it.
                this.isVisible =
                    RemoteConfigFlags.isPhotoShootEnabled() == true &&
                            !photoShootUrl.isNullOrBlank()
            }
            optionRequestPhotoshoot.apply {
                // Sends the result directly, with ML models always disabled and without going
                // through the lifecycle scope.
                setOnClick { sendResultAndDismiss(4, false) }
            }
            val optionsToBeHidden = arguments?.getIntegerArrayList("arg_options_to_hide")

            // 1: camera, 2: phone gallery, 3: z gallery, 4: request photoshoot
            optionsToBeHidden?.forEach { optionId: Int? ->
                when(optionId){
                    1 -> optionCamera.visibility = View.GONE
                    2 -> optionPhoneGallery.visibility = View.GONE
                    3 -> optionZGallery.visibility = View.GONE
                    4 -> requestPhotoShootGrp.visibility = View.GONE
                }
            }

        }
        // The source screen comes from the arguments and is sent as null when it is absent.
        AnalyticsEvent2(
            "screen_impression",
            arrayOf(
                "select_photo_bottomsheet",
                AppPreferences.getResId(),
                arguments?.getString("arg_source_screen")
            )
        ).track()
    }

}
