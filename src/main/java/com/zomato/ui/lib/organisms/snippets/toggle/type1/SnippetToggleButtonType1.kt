package com.zomato.ui.lib.organisms.snippets.toggle.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Toggle button snippet type 1 from the server; a tap hands it to the listener. */
class SnippetToggleButtonType1 : BaseSnippetData(), RecyclerItemData
