/*
 * Maps the tracking answer to list rows and filter buttons and keeps no state, so each call builds
 * fresh objects. buildApprovals drops entries without an id and gives each row, as its data, a
 * PendingApprovalModel of its id and reference id. buildItems marks the selected filter with the
 * button type constants GrowthApprovalTrackingUseCases also uses, so its filled and outlined
 * buttons match those that class sets after a tap.
 */
package com.application.services.partner.base.approval.tracking

import com.application.services.partner.R
import com.application.services.partner.base.approval.data.ApprovalTrackingData
import com.application.services.partner.base.approval.data.PendingApprovalModel
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Turns the tracking answer into the page's rows and filter buttons. */
class GrowthApprovalTrackingCurator {

    /** A row per request; a request without an id is left out (a tap could not name it). */
    fun buildApprovals(data: ApprovalTrackingData?): List<ListItem> =
        data?.items.orEmpty().mapNotNull { entry ->
            val id = entry.id ?: return@mapNotNull null
            // Blank or null texts become null, so the row has no TextData for them; for example, a
            // status of "  " gives no tag.
            fun text(value: String?) = value?.takeIf { it.isNotBlank() }?.let { TextData(it) }
            // Only the first two details are shown. A third is dropped, and a missing one leaves
            // its pair null.
            val first = entry.details?.getOrNull(0)
            val second = entry.details?.getOrNull(1)
            ApprovalTrackingItem(
                id = id,
                tagData = text(entry.status),
                titleData = text(entry.title),
                subtitle1Data = text(entry.subtitle1),
                subtitle2Data = text(entry.subtitle2),
                infoData = text(entry.info),
                detailTitle1Data = text(first?.title),
                detailValue1Data = text(first?.value),
                detailTitle2Data = text(second?.title),
                detailValue2Data = text(second?.value),
                layoutConfigData = BgConfigData(bgColor = ROW_COLOR, strokeColor = BORDER_COLOR, strokeWidth = R.dimen.sushi_stoke_width_small),
                cardConfigData = BgConfigData(cornerRadius = R.dimen.sushi_corner_radius_large),
                data = PendingApprovalModel(id, entry.refId),
            )
        }

    /** The filter buttons, the selected one filled; null when the answer has none. */
    fun buildItems(data: ApprovalTrackingData?): List<ButtonData>? =
        data?.filters?.map {
            // A filter whose isSelected is null counts as not selected and is outlined.
            ButtonData(
                text = it.text,
                buttonType = if (it.isSelected == true) GrowthApprovalTrackingUseCases.FILLED else GrowthApprovalTrackingUseCases.OUTLINED,
                buttonSize = SMALL,
                id = it.id,
            )
        }

    companion object {
        private const val ROW_COLOR = 0xFFFFFFFF.toInt()
        private const val BORDER_COLOR = 0xFFE8E8E8.toInt()
        private const val SMALL = 2
    }
}
