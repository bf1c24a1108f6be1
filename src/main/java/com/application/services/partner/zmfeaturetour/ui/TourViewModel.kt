package com.application.services.partner.zmfeaturetour.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.WorkInfo
import com.application.services.partner.MerchantApp
import com.application.services.partner.utils.work.OnboardWork
import com.application.services.partner.zmfeaturetour.model.TourResData
import com.application.services.partner.zmfeaturetour.model.TourStep

/**
 * The product tour's state, shared by the tour's screens (scoped to the activity): its steps by
 * key, the step shown now and the sample outlet the simulated screens show.
 */
class TourViewModel : ViewModel() {

    /** The tour's steps by key, in the tour's order. */
    val steps = LinkedHashMap<String, TourStep>()

    /** The sample outlet the simulated screens show; none until the tour is loaded. */
    var tourResData: TourResData? = null

    private val _currentTourStep = MutableLiveData<TourStep>()
    val currentTourStep: LiveData<TourStep> = _currentTourStep

    /** Shows the step of [key]; an unknown key changes nothing. */
    fun moveTo(key: String?) {
        steps[key]?.let { _currentTourStep.value = it }
    }

    /** The completed screen's finish: the tour goes on to its "finish" step (the go-online sheet). */
    fun onFinishClicked() = moveTo(FINISH_KEY)

    /** Whether the onboarding work is already waiting or running, so it is not scheduled twice. */
    val isOnboardWorkScheduled: Boolean
        get() = MerchantApp.getInstance().getWorkManager()
            .getWorkInfosForUniqueWork(OnboardWork.UNIQUE_WORK_NAME).get()
            .any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }

    companion object {
        const val FINISH_KEY = "finish"
    }
}
