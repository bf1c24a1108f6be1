package com.zomato.ui.lib.utils.autoscroll

/** Marks a list item whose row may scroll by itself; SnappingRvData declares getAutoScrollFlag. */
interface AutoScrollProvider
