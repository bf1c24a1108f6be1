/*
 * A click action that carries only the ticket's data, so every other ClickAction member is null.
 * The data crosses a Parcel as a four-string array, which CREATOR turns back into a
 * RaiseTicketAction.
 */
package com.application.services.partner.support.ui.state

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.clickaction.RaiseTicketAction
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.tracking.TrackingData2
import com.library.zomato.jumbo2.tables.TrackingTable

/** A button's click that raises a support ticket as [data] says (the kitchen audit page's submit). */
class RaiseTicketClickAction(override val data: RaiseTicketAction?) : ClickAction {
    override val table: TrackingTable? get() = null
    override val trackingData: TrackingData2? get() = null
    override val value: String? get() = null
    override val title: String? get() = null
    override val deeplink: DeeplinkAction? get() = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here (category, topic, comment, reason) must match the indices read in
        // createFromParcel. Null data is written as four nulls and comes back as an action with
        // null fields, not as null data.
        parcel.writeStringArray(arrayOf(data?.category, data?.topic, data?.comment, data?.reason))
    }

    companion object CREATOR : Parcelable.Creator<RaiseTicketClickAction> {
        override fun createFromParcel(parcel: Parcel) = RaiseTicketClickAction(
            parcel.createStringArray()?.let { RaiseTicketAction(it[0], it[1], it[2], it[3]) }
        )

        override fun newArray(size: Int): Array<RaiseTicketClickAction?> = arrayOfNulls(size)
    }
}
