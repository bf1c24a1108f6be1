package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Timer snippet type 3 from the server; the end of its overlay animation hands it to the listener. */
class TimerSnippetDataType3 : BaseSnippetData(), RecyclerItemData
