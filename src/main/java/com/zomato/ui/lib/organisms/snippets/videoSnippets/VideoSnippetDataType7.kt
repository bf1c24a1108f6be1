package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Video snippet type 7 from the server; its player's state changes go to the listener with it. */
class VideoSnippetDataType7 : BaseSnippetData(), RecyclerItemData
