package com.zomato.ui.lib.organisms.snippets.inputtext.type5

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Input text type 5 from the server; its text changes go to the listener with it. */
class InputTextSnippetType5Data : BaseSnippetData(), RecyclerItemData
