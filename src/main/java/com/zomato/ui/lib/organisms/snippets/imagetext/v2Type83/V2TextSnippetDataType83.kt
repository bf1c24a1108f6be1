package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Text snippet v2 type 83 from the server; an interaction hands it to the listener. */
class V2TextSnippetDataType83 : BaseSnippetData(), RecyclerItemData
