package com.zomato.ui.lib.organisms.separator.textseparator

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A separator row carrying a text; the list's separator rules look at what it stands between. */
class TextSeparatorData2 : RecyclerItemData
