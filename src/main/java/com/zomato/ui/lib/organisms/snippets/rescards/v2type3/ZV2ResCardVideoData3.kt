package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The video of restaurant card v2 type 3; its mute button hands it to the listener. */
class ZV2ResCardVideoData3 : BaseSnippetData(), RecyclerItemData
