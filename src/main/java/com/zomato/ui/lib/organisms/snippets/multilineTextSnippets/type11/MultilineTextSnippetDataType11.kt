package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Multiline text snippet type 11, handed whole to its listener. */
class MultilineTextSnippetDataType11 : BaseSnippetData(), RecyclerItemData, Serializable
