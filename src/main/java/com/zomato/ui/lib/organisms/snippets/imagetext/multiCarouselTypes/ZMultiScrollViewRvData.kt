package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

/** The multi-scroll carousel's state: whether it still scrolls by itself (a touch, `TouchHandler` case 7, stops it for good). */
class ZMultiScrollViewRvData(var shouldAutoScroll: Boolean? = null)
