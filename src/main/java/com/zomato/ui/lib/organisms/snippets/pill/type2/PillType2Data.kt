package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The pill snippet, type 2, whose input focus, text and pill taps the form sheet handles. */
class PillType2Data : BaseSnippetData(), RecyclerItemData
