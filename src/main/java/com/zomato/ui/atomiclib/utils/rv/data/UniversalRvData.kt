package com.zomato.ui.atomiclib.utils.rv.data

/** An item of the kit's universal lists. */
interface UniversalRvData : RecyclerItemData
