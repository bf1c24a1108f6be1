package com.elsavo.app.v2.popup

import android.content.Intent
import android.net.Uri
import com.elsavo.app.hpuikit.organism.popups.HPCheckoutDeliverySlotsPopup

/** A slot of the delivery-slots popup was picked: the host saves it. */
class DeliverySlotSelectedListener(private val activity: HPCheckoutDeliverySlotsPopupActivity) :
    (HPCheckoutDeliverySlotsPopup.DeliveryTimeV2Popup) -> Unit {
    override fun invoke(slot: HPCheckoutDeliverySlotsPopup.DeliveryTimeV2Popup) = activity.onSlotSelected(slot.slotId)
}

/** A link of the delivery-slots popup was tapped: it opens in the phone's browser. */
class DeliverySlotUrlListener(private val activity: HPCheckoutDeliverySlotsPopupActivity) : (String) -> Unit {
    override fun invoke(url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** The delivery-slots popup was closed: its host closes too. */
class DeliverySlotCloseListener(private val activity: HPCheckoutDeliverySlotsPopupActivity) : () -> Unit {
    override fun invoke() = activity.finishPopup()
}
