package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider

/** A list item that paints its row background from its own colour. */
interface RecyclerItemHelper : BgColorProvider
