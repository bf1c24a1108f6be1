package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Title-subtitle snippet v2 type 84 from the server; an interaction hands it to the listener. */
class V2TitleSubtitleSnippetDataType84 : BaseSnippetData(), RecyclerItemData
