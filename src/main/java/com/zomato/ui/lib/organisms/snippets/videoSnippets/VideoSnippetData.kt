package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A video snippet from the server; full screen and impressions hand it to the listener. */
class VideoSnippetData : BaseSnippetData(), RecyclerItemData
