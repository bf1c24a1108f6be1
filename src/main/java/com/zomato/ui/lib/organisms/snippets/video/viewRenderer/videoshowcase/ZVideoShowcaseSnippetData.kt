package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The video showcase snippet from the server; its button hands it to the listener. */
class ZVideoShowcaseSnippetData : BaseSnippetData(), RecyclerItemData
