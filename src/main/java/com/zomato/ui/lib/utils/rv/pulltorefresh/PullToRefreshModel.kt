package com.zomato.ui.lib.utils.rv.pulltorefresh

import java.io.Serializable

/** A listing page's pull-to-refresh settings from the server (the page reads none of them yet). */
class PullToRefreshModel : Serializable
