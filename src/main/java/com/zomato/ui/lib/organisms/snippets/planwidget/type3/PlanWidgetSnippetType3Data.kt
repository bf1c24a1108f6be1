package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Plan widget snippet type 3, handed whole to its listener. */
class PlanWidgetSnippetType3Data : BaseSnippetData(), RecyclerItemData, Serializable
