package com.application.services.partner.screens.troubleshoot

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.ActionItem
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.appupdate.c_2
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


    private val _state = MutableStateFlow(TroubleShootState())

    val stateFlow = _state.asStateFlow()

    /**
     * Starts as true, so onTestNotificationReceived ignores receipts until this is set to false.
     * It goes back to true after one swap.
     */
    var notificationSent = true

    val errorIcon = IconData(
        null,
        textSize = ResourceUtils.getDimensionSize(R.dimen.spacing_large),
        textColor = ResourceUtils.getColor(R.color.sushi_red_600),
        iconFont = ResourceUtils.getString2(R.string.iconfont_exclamation_circle)
    ).apply {
        layoutConfigData = c_2.Z {
            marginEnd = R.dimen.sushi_spacing_macro
            marginStart = R.dimen.sushi_spacing_femto

        }
    }

    val successIcon = IconData(
        null,
        textSize = ResourceUtils.getDimensionSize(R.dimen.spacing_large),
        textColor = ResourceUtils.getColor(R.color.sushi_green_500),
        iconFont = ResourceUtils.getString2(R.string.iconfont_tick_circle_fill)
    ).apply {
        layoutConfigData = c_2.Z {
            marginEnd = R.dimen.sushi_spacing_macro
            marginStart = R.dimen.sushi_spacing_femto
        }
    }

    /**
     * Unlike the error and success icons, this one sets no layoutConfigData.
     */
    val infoIcon = IconData(
        null,
        textSize = ResourceUtils.getDimensionSize(R.dimen.spacing_large),
        textColor = ResourceUtils.getColor(R.color.sushi_blue_600),
        iconFont = ResourceUtils.getString2(R.string.iconfont_right_arrow_filled_small)
    )

    fun launchTestNotification(isClickable: Boolean, title: String, badgeData: IconData, loaderIcon: IconData) {
        viewModelScope.launch {

            sendTestNotification(code = "send_test_notification", title = title, isClickable = isClickable, badgeData = badgeData, loaderIcon = loaderIcon)


        }
    }

    /**
     * Returns exactly two items: the ActionItem row at index 0, then a separator with base side
     * margins. The code argument becomes the row id.
     */
    fun buildTroubleShootItems(title: String, badgeData: IconData? = null,actionData: IconData?=null, code: String?=null, subTitle: String?=null, isClickable:Boolean=false): List<ListItem> {
        return buildList<ListItem> {
            val rc = RowContent(title = title, isTitleClickable = true).apply {
                layoutConfigData = c_2.Z {
                    // Badged or clickable rows get macro padding on both sides of the title. Plain
                    // rows only get base end padding.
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
            // No subtitle TextData is built when subTitle is null.
            val st = subTitle?.let {
                TextData(
                    text = it,
                    textSize = ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_100)
                ).apply {
                    layoutConfigData = c_2.Z {
                        paddingStart = R.dimen.sushi_spacing_macro
                        paddingEnd = R.dimen.sushi_spacing_macro
                        paddingTop = R.dimen.sushi_spacing_mini
                    }
                }
            }
            val au = ActionItem(title = rc, badgeData = badgeData, subtitle = st, actionData = actionData, id = code, showRightArrow = true, showTitleArrow = true, isClickable = isClickable)

            // Outer start padding is set only for plain rows. Badged and clickable rows already
            // pad the start of the title.
            au.layoutConfigHolder.layoutConfigData = c_2.Z {
                paddingEnd = R.dimen.sushi_spacing_base
                if (badgeData == null && !isClickable)
                    paddingStart = R.dimen.sushi_spacing_base

                paddingTop = R.dimen.sushi_spacing_base
                paddingBottom = R.dimen.sushi_spacing_base
            }
            add(au)

            add(
                LineSeparatorData(
                    layoutConfigData = c_2.Z {
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                    }
                )
            )
        }
    }

    fun onTestNotificationReceived() {
        viewModelScope.launch {
            // Stops a second receipt from rebuilding the row.
            if (notificationSent)
                return@launch
            notificationSent = true
            // Swap the pending test-notification row for the "received" confirmation row
            val list = _state.value.uiList.toMutableList()
            list.forEachIndexed { index, item ->
                if (item is ActionItem && item.id == "send_test_notification") {
                    // Only index 0, the ActionItem, is used. The new separator is dropped because
                    // the old one stays in place.
                    val receivedItem = ListUtils.getItemAt(
                        0,
                        buildTroubleShootItems(
                            ResourceUtils.mContext.getString(R.string.test_notification_received),
                            successIcon,
                            isClickable = false,
                        )
                    )
                    if (receivedItem != null)
                        // Setting by index keeps the list size, so later items do not shift during
                        // the loop.
                        list[index] = receivedItem
                }
            }
            // copy leaves errorMessage unchanged.
            _state.update {
                it.copy(uiList = list)
            }
        }

    }


}
