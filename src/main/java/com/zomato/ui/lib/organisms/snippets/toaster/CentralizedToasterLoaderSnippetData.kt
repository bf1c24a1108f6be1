package com.zomato.ui.lib.organisms.snippets.toaster

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The centralized toaster-loader snippet from the server; a tap on an item hands it to the listener. */
class CentralizedToasterLoaderSnippetData : BaseSnippetData(), RecyclerItemData
