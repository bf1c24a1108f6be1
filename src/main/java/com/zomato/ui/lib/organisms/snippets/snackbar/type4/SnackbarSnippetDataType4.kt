package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Snackbar type 4 from the server; its impression goes to the listener. */
class SnackbarSnippetDataType4 : BaseSnippetData(), RecyclerItemData
