package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A list item of a form or text list. */
interface RvItemInterface : RecyclerItemData
