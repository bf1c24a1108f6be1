package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Timer snippet type 2 from the server; its button hands it to the listener. */
class TimerSnippetDataType2 : BaseSnippetData(), RecyclerItemData
