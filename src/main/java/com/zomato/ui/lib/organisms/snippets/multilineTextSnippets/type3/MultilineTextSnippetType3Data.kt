package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The multi-line text snippet, type 3, whose button the form sheet handles. */
class MultilineTextSnippetType3Data : BaseSnippetData(), RecyclerItemData
