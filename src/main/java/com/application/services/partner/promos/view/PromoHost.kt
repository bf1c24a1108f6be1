package com.application.services.partner.promos.view

import com.application.services.partner.promos.curator.CuratorTrackingEvent
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel

/**
 * A page that runs an action on a promo: the reason step reads the action's details from it and
 * hands the picked reason back to open the OTP sheet, which reaches its state through [otpHost].
 */
interface PromoHost : OtpVerificationBottomSheet.OtpVerificationListener {
    val otpHost: OtpViewModel?

    override fun provideViewModel(): OtpViewModel? = otpHost

    /** The reason step of the action at [position]; null when the action asks for no reason. */
    fun buildPromoDetail(position: Int, subPosition: Int): PromoDetailData?

    fun showOtpSheet(position: Int, subPosition: Int, reason: String?, otpKey: String?)
}

/** What the reason step shows: title, description, its button's text, the kind of reason, the promo and the event its button sends. */
data class PromoDetailData(
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val type: String?,
    val promoId: String?,
    val trackingEvent: CuratorTrackingEvent,
)
