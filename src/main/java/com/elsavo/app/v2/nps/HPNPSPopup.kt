/*
 * Shows the NPS survey as a full-screen dialog backed by an HPNPSViewModel shared at activity
 * scope. On view creation it wires click handlers and observes three model event streams. It then
 * copies the survey from its arguments into the interactor, asks the model to load data and sends
 * the first page's display tracking. Dialog start and back presses both go through trackDismiss,
 * which schedules closing and sends the dismiss tracking.
 */
package com.elsavo.app.v2.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.databinding.PopupHpNpsBinding
import com.elsavo.app.v2.base.BaseHPFullScreenDialogFragment
import com.elsavo.app.v2.base.dismissDialogCoroutine
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.utilities.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HPNPSPopup : BaseHPFullScreenDialogFragment() {

    lateinit var binding: PopupHpNpsBinding
    lateinit var viewModel: HPNPSViewModel

    override fun createView(inflater: LayoutInflater): View {
        binding = PopupHpNpsBinding.inflate(getDialogInflater(inflater), null, false)
        return binding.root
    }

    override fun onDialogStart() {
        trackDismiss()
    }

    /**
     * Reads viewModel, which is lateinit and assigned only in onViewCreated.
     */
    fun trackDismiss() {
        launch(Dispatchers.Main) { dismissDialogCoroutine(this@HPNPSPopup, 300L, DismissActivityAction(this@HPNPSPopup)) }
        (viewModel.interactor as HPNPSInteractor).npsData?.npsPage1DismissTrackingParams?.let {
            AnalyticsTracker.trackFromJson(it)
        }
    }

    override fun onBackPressed() {
        trackDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backgroundView.setOnClickListener(NpsClickDispatcher(this@HPNPSPopup, 0))
        binding.contentView.setOnClickListener(NpsClickListener(0))

        // Scoped to the activity, so this popup shares the model and its interactor with anything
        // else that uses the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(HPNPSViewModel::class.java)
        viewModel.surveyEvents.observe(viewLifecycleOwner, androidx.camera.camera2.internal.t(this@HPNPSPopup, 28))
        viewModel.fragmentEvents.observe(viewLifecycleOwner, DispatchingObserver(this@HPNPSPopup, 29))
        viewModel.orderIssueEvents.observe(viewLifecycleOwner, ObserverDispatcher(this@HPNPSPopup, 3))
        // Must run before the display tracking below, which reads the npsData filled here. Without
        // usable arguments, npsData keeps whatever value it already had.
        handleRating()
        viewModel.loadNpsData()
        (viewModel.interactor as HPNPSInteractor).npsData?.npsPage1DisplayTrackingParams?.let {
            AnalyticsTracker.trackFromJson(it)
        }
    }

    /**
     * Takes the survey the popup was opened with (its arguments' "data_key", JSON, as the module's popups are
     * handed their data) into the model: its texts, its tracking and the score picked before it opened.
     */
    fun handleRating() {
        // Missing arguments, a missing key or a blank string all return early and leave npsData
        // unchanged.
        val json = arguments?.getString("data_key")?.takeIf { it.isNotBlank() } ?: return
        (viewModel.interactor as HPNPSInteractor).npsData =
            GsonProvider.getGson().fromJson(json, HPNPSInteractor.HPNPSData::class.java)
    }

    companion object {
        val TAG = HPNPSPopup::class.java.canonicalName
    }

}
