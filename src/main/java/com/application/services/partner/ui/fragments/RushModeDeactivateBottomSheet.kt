/*
 * Shows a bottom sheet for turning off rush mode. It opens to a peek height of 30% of the display
 * and sends an impression event when shown. onCreateView inflates the sheet, and onViewCreated
 * binds the same view again, creates a fragment-scoped view model, clears the title, wires the
 * subtitle click and observes the view model. Both binding fields point at one view hierarchy, and
 * both are cleared in onDestroyView.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.AppUtils
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.ui.viewmodels.RushModeViewModel
import com.application.services.partner.ui.viewmodels.TabbedMainViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setOnClickHandler
import androidx.lifecycle.ViewModelProvider
import kotlin.math.roundToInt

class RushModeDeactivateBottomSheet : BaseBottomSheetFragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    var rootBinding: BottomSheetBinding? = null
    var binding: BottomSheetBinding? = null
    var viewModel: RushModeViewModel? = null

    /** Activity-scoped view model. */
    private val activityViewModel: TabbedMainViewModel? by lazy {
        activity?.let { ViewModelProvider(it, ViewModelFactory(it)).get(TabbedMainViewModel::class.java) }
    }

    /**
     * The peek height is the display height times 0.3, rounded. For example, a 2400 px display
     * gives 720 px.
     */
    override fun getPeekHeight(view: View) =
        (AppUtils.getDisplayMetrics(ResourceUtils2.mContext, "getDisplayMetrics(...)").heightPixels * 0.3f).roundToInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so this root is what the sheet shows.
        rootBinding = BottomSheetBinding.inflate(inflater)
        return rootBinding?.root
    }

    override fun onDestroyView() {
        binding = null
        rootBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binds the view that onCreateView returned, so binding and rootBinding wrap the same
        // views.
        binding = BottomSheetBinding.bind(view)
        // This view model is scoped to the bottom sheet, so it is a separate instance from the one
        // any other fragment holds.
        viewModel =
            ViewModelProvider(this, ViewModelFactory(requireContext().applicationContext)).get(RushModeViewModel::class.java)
        (binding?.titleText as? android.widget.TextView)?.text = ""
        binding?.subtitleText?.setOnClickHandler(SubtitleClickHandler(this))
        // Observed with viewLifecycleOwner, so updates stop once the sheet's view is destroyed.
        viewModel?.liveData?.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))

        // Screen impression
        viewModel?.trackScreenEntry("deactivate")
        // The impression uses the deactivate screen key together with the stored id from
        // AppPreferences.
        AnalyticsEvent2(
            eventName       = "screen_impression",
            storeIds        = arrayOf("mx_rush_hour_deactivate_screen", AppPreferences.getResId()),
            isImpression    = true,
        ).send()
    }
}
