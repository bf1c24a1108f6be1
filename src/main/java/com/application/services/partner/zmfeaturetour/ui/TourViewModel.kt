package com.application.services.partner.zmfeaturetour.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.work.OnboardWork
import com.application.services.partner.zmfeaturetour.model.TourBanner
import com.application.services.partner.zmfeaturetour.model.TourMenuData
import com.application.services.partner.zmfeaturetour.model.TourOrderDetails
import com.application.services.partner.zmfeaturetour.model.TourResData
import com.application.services.partner.zmfeaturetour.model.TourStep
import com.application.services.partner.zmfeaturetour.network.TourAPI
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import java.io.IOException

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

    /** The sample menu and order the simulated menu and order screens show; none until loaded. */
    var tourMenuData: TourMenuData? = null
    var orderDetails: TourOrderDetails? = null
    var banner: TourBanner? = null

    /** The step "get started" opens (the server's start step, else the first). */
    var selectedKey: String? = null

    /** Whether the outlet is already live: it then only leaves the tour, with no go-online sheet. */
    var isOnboarded: Boolean = false

    // The screens name the step shown now in several ways; all are the one current step.
    val stepSelected: MutableLiveData<TourStep> get() = _currentTourStep
    val tourState: LiveData<TourStep> get() = currentTourStep
    val tourStepEvent: LiveData<TourStep> get() = currentTourStep
    val currentStep: LiveData<TourStep> get() = currentTourStep

    private val tourApi: TourAPI by lazy { RetrofitHelper.createService(TourAPI::class.java, "Zomato-Android-Merchant") }

    /**
     * Loads the outlet's tour (its steps and sample data). The answer is an event sent when the
     * load could not reach the server, so the caller loads again; a refusal is shown as a toast.
     */
    fun loadTour(context: Context): LiveData<Int> {
        val reload = LiveEvent<Int>()
        viewModelScope.launch {
            try {
                val response = tourApi.getTour(AppPreferences.getResId())
                if (response.status != "success") {
                    ViewUtils2.showToast(context, response.message ?: ResourceUtils2.getString(R.string.something_went_wrong))
                    return@launch
                }
                steps.clear()
                response.steps.orEmpty().forEach { step -> step.key?.let { steps[it] = step } }
                selectedKey = response.startKey ?: steps.keys.firstOrNull()
                isOnboarded = response.isOnboarded == true
                banner = response.banner
                tourResData = response.resData ?: response.menuData?.resData
                tourMenuData = response.menuData
                orderDetails = response.orderDetails
            } catch (e: IOException) {
                reload.postValue(0)
            } catch (e: Exception) {
                ViewUtils2.showToast(context, ResourceUtils2.getString(R.string.something_went_wrong))
            }
        }
        return reload
    }

    /** Moves on to the step after the one shown now; the last step stays. */
    fun moveToNext() = moveTo(currentTourStep.value?.nextKey)

    /** Goes back to the step before the one shown now (the step leading to it); the first stays. */
    fun moveBack() = moveTo(steps.values.firstOrNull { it.nextKey != null && it.nextKey == currentTourStep.value?.key }?.key)

    /** The menu screen's item was marked out of stock: the tour goes on. */
    fun onOutOfStock() = moveToNext()

    /** The order screen's side menu was opened: the tour goes on. */
    fun onNavDrawerClicked() = moveToNext()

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
        const val EXIT_KEY = "exit"
    }
}
