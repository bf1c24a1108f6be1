/*
 * Drives the troubleshoot screen by building rows, each an action item plus a separator, and
 * keeping them in a state flow. A test-notification send first shows a loader on the row whose id
 * is "send_test_notification". On success it clears notificationSent, and
 * onTestNotificationReceived later swaps that row for a received row with the success icon and
 * sets the flag again. A failed send restores the row with a badge and posts a one-shot error.
 * Rows are replaced by matching ActionItem ids, so every caller must pass the same code string.
 */
package com.application.services.partner.screens.troubleshoot

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.ActionItem
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.commons.helpers.ListUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TroubleShootViewModel(
    private val troubleshootDetailsRepository: TroubleshootDetailsRepository,
) : BaseViewModel() {

    private var job: Job? = null


    /**
     * This flow is public and mutable, and every change goes through update with copy. Observers
     * should read stateFlow, the read-only view of the same state.
     */
    val state = MutableStateFlow(TroubleShootState())

    val stateFlow = state.asStateFlow()

    /**
     * The flag starts true, so a receipt that arrives before any successful send is ignored. False
     * means a sent notification is still waiting for its receipt.
     */
    var notificationSent = true

    /**
     * Built once with the view model; it is the badge used when a send fails and the caller gave
     * no badge.
     */
    val errorIcon = IconData(
        iconSize = ResourceUtils.getDimensionSize(R.dimen.spacing_large),
        iconColor = ResourceUtils.getColor(R.color.sushi_red_600),
        iconChar = ResourceUtils.getString2(R.string.iconfont_exclamation_circle)
    ).apply {
        layoutConfigData = LayoutConfigData().apply {
            marginEnd = R.dimen.sushi_spacing_macro
            marginStart = R.dimen.sushi_spacing_femto

        }
    }

    /**
     * Badge of the received row; the same instance goes into every such row.
     */
    val successIcon = IconData(
        iconSize = ResourceUtils.getDimensionSize(R.dimen.spacing_large),
        iconColor = ResourceUtils.getColor(R.color.sushi_green_500),
        iconChar = ResourceUtils.getString2(R.string.iconfont_tick_circle_fill)
    ).apply {
        layoutConfigData = LayoutConfigData().apply {
            marginEnd = R.dimen.sushi_spacing_macro
            marginStart = R.dimen.sushi_spacing_femto
        }
    }

    /**
     * replaceRow passes this as the action icon of the row it builds.
     */
    val infoIcon = IconData(
        iconSize = ResourceUtils.getDimensionSize(R.dimen.spacing_large),
        iconColor = ResourceUtils.getColor(R.color.sushi_blue_600),
        iconChar = ResourceUtils.getString2(R.string.iconfont_right_arrow_filled_small)
    )

    /**
     * Runs the suspending send in viewModelScope, so it is cancelled with the view model. The code
     * passed here is the id that onTestNotificationReceived searches for.
     */
    fun launchTestNotification(isClickable: Boolean, title: String, badgeData: IconData, loaderIcon: IconData) {
        viewModelScope.launch {

            sendTestNotification(code = "send_test_notification", title = title, isClickable = isClickable, badgeData = badgeData, loaderIcon = loaderIcon)


        }
    }

    /**
     * Asks the backend for a test notification. The row shows [loaderIcon] while the call runs; once the
     * notification is sent, its receipt is let through to onTestNotificationReceived. A failure puts the
     * row back with [badgeData] (the error icon if none) and shows the error.
     */
    suspend fun sendTestNotification(
        code: String = "send_test_notification",
        title: String = ResourceUtils.getString(R.string.send_a_test_notification),
        isClickable: Boolean = false,
        badgeData: IconData? = null,
        loaderIcon: IconData? = null,
    ) {
        replaceRow(code, title, loaderIcon, isClickable)
        val result = troubleshootDetailsRepository.sendTestNotification()
        // On success the loader row is left in place and only the flag changes; the row is
        // replaced later, when the receipt arrives.
        if (result.status == Resource.ResourceStatus.SUCCESS) {
            notificationSent = false
            return
        }
        replaceRow(code, title, badgeData ?: errorIcon, isClickable)
        state.update { it.copy(errorMessage = SingleUseValue(result.message)) }
    }

    private fun replaceRow(code: String, title: String, badgeData: IconData?, isClickable: Boolean) {
        // The builder returns the action row followed by a separator. Only the action row is kept,
        // so the separator already in the list stays where it is.
        val row = buildTroubleShootItems(title, badgeData, infoIcon, code, isClickable = isClickable).first()
        // If no row has this code, nothing changes. If several rows do, all of them get the same
        // row instance.
        state.update { current -> current.copy(uiList = current.uiList.map { if (it is ActionItem && it.id == code) row else it }) }
    }

    /**
     * Returns two items, an ActionItem and then a LineSeparatorData, with the action row's id set
     * to code.
     */
    fun buildTroubleShootItems(title: String, badgeData: IconData? = null,actionData: IconData?=null, code: String?=null, subTitle: String?=null, isClickable:Boolean=false): List<ListItem> {
        return buildList<ListItem> {
            val rc = RowContent(title = title, isTitleClickable = true).apply {
                layoutConfigData = LayoutConfigData().apply {
                    // A badge and a clickable row get the same title padding, macro on both sides.
                    // Only a plain row gets base padding at the end and none at the start.
                    when {
                        badgeData != null -> {
                            paddingStart = R.dimen.sushi_spacing_macro
                            paddingEnd = R.dimen.sushi_spacing_macro
                        }
                        isClickable -> {
                            paddingStart = R.dimen.sushi_spacing_macro
                            paddingEnd = R.dimen.sushi_spacing_macro
                        }
                        else -> paddingEnd = R.dimen.sushi_spacing_base
                    }

                }
            }
            // The subtitle text is built only when subTitle is non-null; otherwise the item has no
            // subtitle.
            val st = subTitle?.let {
                TextData(
                    text = it,
                    textSize = ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_100)
                ).apply {
                    layoutConfigData = LayoutConfigData().apply {
                        paddingStart = R.dimen.sushi_spacing_macro
                        paddingEnd = R.dimen.sushi_spacing_macro
                        paddingTop = R.dimen.sushi_spacing_mini
                    }
                }
            }
            val au = ActionItem(title = rc, badgeData = badgeData, subtitle = st, actionData = actionData, id = code, showRightArrow = true, showTitleArrow = true, isClickable = isClickable)

            au.layoutConfigHolder.layoutConfigData = LayoutConfigData().apply {
                paddingEnd = R.dimen.sushi_spacing_base
                // A row with a badge or one that is clickable gets no outer start padding. That
                // leaves it only the title's macro padding at the start.
                if (badgeData == null && !isClickable)
                    paddingStart = R.dimen.sushi_spacing_base

                paddingTop = R.dimen.sushi_spacing_base
                paddingBottom = R.dimen.sushi_spacing_base
            }
            add(au)

            add(
                LineSeparatorData(
                    layoutConfigData = LayoutConfigData().apply {
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                    }
                )
            )
        }
    }

    /**
     * Handles at most one receipt per successful send, because the flag is checked and set back to
     * true before the rows are rebuilt.
     */
    fun onTestNotificationReceived() {
        viewModelScope.launch {
            if (notificationSent)
                return@launch
            notificationSent = true
            // Swap the pending test-notification row for the "received" confirmation row
            val list = state.value.uiList.toMutableList()
            list.forEachIndexed { index, item ->
                if (item is ActionItem && item.id == "send_test_notification") {
                    // This row is built with no code, so its id is null. Once it is swapped in, a
                    // later send with the same code finds no row to replace.
                    val receivedItem = ListUtils.getItemAt(
                        0,
                        buildTroubleShootItems(
                            ResourceUtils.mContext.getString(R.string.test_notification_received),
                            successIcon,
                            isClickable = false,
                        )
                    )
                    if (receivedItem != null)
                        list[index] = receivedItem
                }
            }
            state.update {
                it.copy(uiList = list)
            }
        }

    }


}
