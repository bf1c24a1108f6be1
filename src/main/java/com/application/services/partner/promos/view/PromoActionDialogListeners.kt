package com.application.services.partner.promos.view

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.databinding.AdsPreviewBinding
import com.application.services.partner.promos.models.network.deliverypromos.PromoItem
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.BoxDialog

/** Sends one of the action dialog's events for the promo of [fragment]; nothing for a null name. */
internal fun trackPromoDialogEvent(name: String?, fragment: PromoDetailFragment) {
    name ?: return
    AnalyticsEvent(name, arrayOf("campaign_detail_page", AppPreferences.getResId(), AppPreferences.getUserId(), fragment.promoId)).track()
}

/**
 * The action dialog's yes: an action that asks for a reason opens the reason step; any other goes
 * straight to the OTP sheet.
 */
class ConfirmActionClickListener(
    val fragment: PromoDetailFragment,
    val position: Int,
    val subPosition: Int,
    val actionType: String?,
    val trackingEvents: Triple<String, String, String>?,
) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        trackPromoDialogEvent(trackingEvents?.first, fragment)
        if (fragment.buildPromoDetail(position, subPosition) != null) {
            PromoReasonsFragment.newInstance(position, subPosition)
                .show(fragment.childFragmentManager, "PromoReasonsFragment")
        } else {
            fragment.showOtpSheet(position, subPosition, null, fragment.promoId)
        }
    }
}

/** The action dialog's no: only its event is sent (the dialog closes itself). */
class CancelActionClickListener(
    val trackingEvents: Triple<String, String, String>?,
    val fragment: PromoDetailFragment,
) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        trackPromoDialogEvent(trackingEvents?.second, fragment)
    }
}

/** The action dialog shown: its impression is sent. */
class ConfirmDialogShowListener(
    val trackingEvents: Triple<String, String, String>?,
    val fragment: PromoDetailFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        trackPromoDialogEvent(trackingEvents?.third, fragment)
    }
}

/** The promo's actions loaded: the button group is shown and the buttons bound (an empty list hides it again). */
class PromoDataObserver(
    val binding: AdsPreviewBinding,
    val fragment: PromoDetailFragment,
) : Observer<List<PromoItem>> {
    override fun onChanged(value: List<PromoItem>) {
        binding.btnGroup.visibility = View.VISIBLE
        fragment.bindPromos(value)
    }
}

/** One of the three action buttons: the action of its place in [promos] is asked about. */
class PromoItemClickHandler(
    val promos: List<PromoItem>,
    val fragment: PromoDetailFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = when (view.id) {
            R.id.btn1 -> 0
            R.id.btn2 -> 1
            R.id.btn3 -> 2
            else -> return
        }
        val item = promos.getOrNull(position) ?: return
        fragment.showActionConfirmationDialog(view.context, item.actionType(), position, 0)
    }
}
