package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The video of restaurant card v2 type 11; its mute button hands it to the listener. */
class ZV2ResCardVideoData11 : BaseSnippetData(), RecyclerItemData
