package com.application.services.partner.ui.snippet.model

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData

/** A side container of a text snippet row: its title and subtitle, laid out and backed as given. */
data class SnippetSideData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val layoutConfig: LayoutConfigData? = null,
    val bgConfigData: BgConfigData? = null,
)
