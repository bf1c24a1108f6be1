package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ResourceUtils2

/** What the item selection list's rows share: their background, the separators' colour and the gap between rows. */
internal class MultipleMenuItemSelectionCurator {
    val bgConfig: BgConfigData = BgConfigData(bgColor = ResourceUtils2.getColor(R.color.colorPrimary))
    val separatorColor: Int = ResourceUtils2.getColor(R.color.colorSecondaryVariant)
    val snippetCuratorHelper = SnippetCuratorHelper()

    /** The top gap of every row after a category's first (a dimension resource). */
    val spacingConfig: Int = R.dimen.sushi_spacing_femto
}
