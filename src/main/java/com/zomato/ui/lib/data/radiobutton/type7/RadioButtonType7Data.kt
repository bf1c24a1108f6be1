package com.zomato.ui.lib.data.radiobutton.type7

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Radio button type 7: a choice of a form sheet (a day of a schedule, say) with its label and two subtitles,
 * the second shown while it is selected; a disabled one can't be picked; its id names it in the sheet's tab state. The sheet sets its layout config.
 */
class RadioButtonType7Data(
    val label: ZTextData? = null,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    var selected: Boolean? = null,
    val isDisabled: Boolean? = null,
    var layoutConfig: LayoutConfigData? = null,
    val id: String? = null
) : BaseSnippetData(), RecyclerItemData
