package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.OnItemClickListener
import java.util.Date

/** A row opening a sub-option of the help tree. */
data class SupportOptionData(val option: SupportOption?) : ListItem {
    override fun getStableId(): String = option?.id.orEmpty()
}

/** One choice of a single-choice option list ([text] is its label, the option's title unless given). */
class SupportRadioData(
    val showDivider: Boolean,
    var isSelected: Boolean,
    private val label: String?,
    val option: SupportOption?,
) : ListItem {
    val text: String? get() = label ?: option?.title?.text

    override fun getStableId(): String = option?.id ?: text.orEmpty()
}

/** One choice of a multiple-choice option list. */
class SupportCheckboxData(
    val title: String?,
    val option: SupportOption?,
    val subtitle: String?,
    val id: String?,
    var isChecked: Boolean = false,
) : ListItem {
    override fun getStableId(): String = id ?: title.orEmpty()
}

/** The rider of the order the page is about; a tap dials [phoneNumber]. */
data class SupportRiderDetailsData(val name: String? = null, val phoneNumber: String? = null) : ListItem {
    override fun getStableId(): String = phoneNumber.orEmpty()
}

/** A tile whose tap starts a chat ("chat") or raises a ticket ("raise_ticket") on what [text] names. */
data class SupportTileActionData(val action: String? = null, val text: SupportTileText? = null) : ListItem {
    override fun getStableId(): String = "${action}_${text?.subject}"
}

/** What a tile's chat or ticket is about, and the link that takes its place when given. */
data class SupportTileText(
    val title: String? = null,
    val subject: String? = null,
    val issueType: String? = null,
    val issueSubType: String? = null,
    val deeplink: String? = null,
    val category: String? = null,
)

/**
 * A tile of the appointment form: what tapping it picks ([action]: "pick_date", "pick_time", "fetch_contact_details",
 * "pick_contact_details") and what is picked so far.
 */
data class ScheduleAppointmentTileData(
    val action: String? = null,
    val title: String? = null,
    val tileData: Any? = null,
    val selectedDate: Date? = null,
    val selectedSlotId: Int? = null,
    val user: ScheduleAppointmentUser? = null,
) : ListItem {
    override fun getStableId(): String = action.orEmpty()
}

/** A step-by-step tracking tile (a refund, a rider's trip), with its margins and paddings; its link opens in the web view. */
data class ExpandableTimelineTileData(
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val trackingData: TimelineTrackingData? = null,
    val steps: List<ListItem>? = null,
    val layoutConfig: LayoutConfigData? = null,
) : ListItem {
    override fun getStableId(): String = title.orEmpty()
}

data class TimelineTrackingData(val title: String? = null, val subtitle: String? = null, val url: String? = null)

/** What an option list's rows tell the page: a row tapped or chosen, the list's button tapped. */
interface SupportOptionListener : OnItemClickListener {
    fun onItemSelected(data: ListItem)

    fun onButtonClicked(button: SupportButton?)
}
