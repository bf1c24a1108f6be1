package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The text snippet, type 13, whose click the listing and form sheet handle. */
class TextSnippetType13Data : BaseSnippetData(), RecyclerItemData
