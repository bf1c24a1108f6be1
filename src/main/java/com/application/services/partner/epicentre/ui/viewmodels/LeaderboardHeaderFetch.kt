package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.uikit.utils.ClickAction

/**
 * The leaderboard's sticky header (its bottom container): what tapping its title, its subtitle and
 * its right button does.
 */
class LeaderboardHeaderFetch(val data: BottomContainerData?) {
    val titleRightClickAction: ClickAction? = data?.title?.getClickAction() ?: data?.clickAction
    val subtitleRightClickAction: ClickAction? = data?.subtitle?.getClickAction() ?: data?.clickAction
    val bottomContainerRightButtonClickAction: ClickAction? = data?.actionButton?.clickAction
}
