package com.zomato.android.zcommons.tabbed.home.base

/**
 * A commons screen whose action bar shows the kit's ZToolBar as its custom view (the listing
 * page builds it from the server's header).
 */
abstract class ZToolBarActivity : BaseAppCompactActivity()
