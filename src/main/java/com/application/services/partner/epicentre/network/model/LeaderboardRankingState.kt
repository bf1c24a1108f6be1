package com.application.services.partner.epicentre.network.model

import com.application.services.partner.epicentre.ui.viewmodels.LeaderboardHeaderFetch
import com.application.services.partner.utils.SingleUseValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The leaderboard screen: its rows, page title, sticky header, filter rail and last error. */
data class LeaderboardRankingState(
    val items: List<ListItem> = emptyList(),
    val loading: Boolean = false,
    val title: String? = null,
    val header: LeaderboardHeaderFetch? = null,
    val footer: ListItem? = null,
    val error: SingleUseValue<String?>? = null,
)
