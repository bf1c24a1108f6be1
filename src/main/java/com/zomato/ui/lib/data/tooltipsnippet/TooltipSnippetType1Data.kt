package com.zomato.ui.lib.data.tooltipsnippet

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Tooltip snippet type 1 from the server; a tap hands it to the listener. */
class TooltipSnippetType1Data : BaseSnippetData(), RecyclerItemData
