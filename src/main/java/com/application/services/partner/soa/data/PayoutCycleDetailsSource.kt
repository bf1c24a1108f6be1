package com.application.services.partner.soa.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.soa.PayoutCycleDetailsItemData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName

/** The statement-of-account report of a payout cycle: its details (header, sections of entries, buttons). */
class PayoutCycleDetailsSource(
    @SerializedName("data") val data: PayoutCycleDetailsData? = null,
) : BaseResponse() {
    /** The cycle's details, which the screen also reads outside the list (its title and buttons). */
    val groupData: PayoutCycleGroupData? get() = data?.details
}

class PayoutCycleDetailsData(
    @SerializedName("details") val details: PayoutCycleGroupData? = null,
)

/** One payout cycle: its header, its sections and the buttons under the list. */
class PayoutCycleGroupData(
    @SerializedName("header") val header: PayoutCycleHeader? = null,
    @SerializedName("sections") val sections: List<PayoutCycleSection?>? = null,
    @SerializedName("buttons") val buttons: PayoutCycleButtons? = null,
)

/** The cycle's title (the screen's title too), its dates and the amount paid out. */
class PayoutCycleHeader(
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @SerializedName("amount") val amount: ZMTextConfig? = null,
) {
    fun toListItem(): ListItem = PayoutCycleDetailsItemData(title?.toTextData(), subtitle?.toTextData(), amount?.toTextData())
}

/** A titled group of entries (orders, deductions, ...). */
class PayoutCycleSection(
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("entities") val entities: List<PayoutCycleEntity?>? = null,
)

/** An entry with its value (secondaryTitle), a note under it (subtitle) and the entries it is made of. */
class PayoutCycleEntity(
    @SerializedName("title") val title: ZMTextConfig? = null,
    @SerializedName("secondary_title") val secondaryTitle: ZMTextConfig? = null,
    @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @SerializedName("sub_entities") val subEntities: List<PayoutCycleEntity?>? = null,
    @SerializedName("is_expanded") val isExpanded: Boolean? = null,
    @SerializedName("show_bottom_separator") val showBottomSeparator: Boolean? = null,
)

class PayoutCycleButtons(
    @SerializedName("primary") val primary: ZMButtonConfig? = null,
    @SerializedName("secondary") val secondary: ZMButtonConfig? = null,
)
