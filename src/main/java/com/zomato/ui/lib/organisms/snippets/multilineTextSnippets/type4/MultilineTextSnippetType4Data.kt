package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The multi-line text snippet, type 4. */
class MultilineTextSnippetType4Data : BaseSnippetData(), RecyclerItemData
