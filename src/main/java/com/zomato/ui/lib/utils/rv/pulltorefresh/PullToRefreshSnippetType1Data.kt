package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The pull-to-refresh row (type 1) a list shows at its top while a pull refreshes it. */
class PullToRefreshSnippetType1Data : RecyclerItemData
