package com.zomato.ui.atomiclib.utils.rv.helper

/** A list item the list's helpers (autoplay, spacing) act on. */
interface RvHelperData
