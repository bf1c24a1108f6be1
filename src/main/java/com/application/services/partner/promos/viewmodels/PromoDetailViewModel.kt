package com.application.services.partner.promos.viewmodels

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoResult
import com.application.services.partner.promos.models.network.deliverypromos.PromoActionRequest
import com.application.services.partner.promos.view.PromoRepository
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.LiveEvent
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/**
 * The promo detail page's action (pause, resume, cancel), shared by the activity's promo pages: the
 * page fills [actionRequest] before the OTP sheet opens; the OTP typed sends it, and the answer is
 * told through [actionEvent] (to the detail page and to the list that opened it).
 */
class PromoDetailViewModel(
    private val promoRepository: PromoRepository,
    otpRepository: GenericOtpVerificationRepo,
) : OtpViewModel(otpRepository) {

    var actionRequest: PromoActionRequest? = null
    var otpKey: String? = null
    var otpHash: String? = null
    /** The phone the OTP goes to, where the page knows it; it goes into the request's hash. */
    var phone: String? = null

    /** The promo acted on, its type and the action's title, where the page that asks names them. */
    var promoName: String? = null
    var promoType: String? = null
    var actionTitle: String? = null

    /** An activity the promo pages are asked to open. */
    val navigationEvent = LiveEvent<Intent>()

    private val actionEventData = LiveEvent<DeliveryPromoResult?>()
    /** The answer to each action sent; a failed call is told as a failed result with its message. */
    val actionEvent: LiveData<DeliveryPromoResult?> = actionEventData

    private val verification = MutableLiveData<Resource<String>>()

    override fun observeVerification(): LiveData<Resource<String>> = verification

    /** The OTP typed: the pending action is sent with it; nothing without one. */
    override fun setLastOtp(otp: String?) {
        lastOtp = otp
        val request = actionRequest ?: return
        request.otp = otp
        request.hash = otpHash
        viewModelScope.launch {
            verification.value = Resource.loading()
            promoRepository.sendAction(request).onSuccess { result ->
                verification.value = if (result.isSuccess) Resource.success(result.message, result.message) else Resource.error(result.message)
                if (result.isSuccess) {
                    actionRequest = null
                    verifyStatusData.value = true
                }
                actionEventData.value = result
            }.onFailure { e ->
                verification.value = Resource.error(e.message)
                actionEventData.value = DeliveryPromoResult("failed", e.message)
            }
        }
    }

    companion object {
        /** The activity's instance; null without an activity. */
        @JvmStatic
        fun from(activity: FragmentActivity?): PromoDetailViewModel? {
            activity ?: return null
            val factory = viewModelFactory {
                initializer {
                    PromoDetailViewModel(
                        PromoRepository.instance,
                        GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant")),
                    )
                }
            }
            return ViewModelProvider(activity, factory)[PromoDetailViewModel::class.java]
        }
    }
}
