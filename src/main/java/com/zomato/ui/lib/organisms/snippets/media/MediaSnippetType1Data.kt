package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** One item of a card's media carousel (an image or a video). */
open class MediaSnippetType1Data : BaseSnippetData(), Serializable
