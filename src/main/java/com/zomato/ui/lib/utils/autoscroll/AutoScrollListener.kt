package com.zomato.ui.lib.utils.autoscroll

/** Told when a list's header scrolls itself. */
interface AutoScrollListener
