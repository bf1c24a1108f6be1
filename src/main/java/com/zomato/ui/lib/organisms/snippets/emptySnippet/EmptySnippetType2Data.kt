package com.zomato.ui.lib.organisms.snippets.emptySnippet

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The empty snippet, type 2: a spacer row; no separator is drawn after it. */
class EmptySnippetType2Data : BaseSnippetData(), RecyclerItemData
