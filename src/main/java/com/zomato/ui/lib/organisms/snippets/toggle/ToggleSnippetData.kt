package com.zomato.ui.lib.organisms.snippets.toggle

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The toggle vote snippet from the server; its right button hands it to the listener. */
class ToggleSnippetData : BaseSnippetData(), RecyclerItemData
