package com.zomato.ui.atomiclib.utils

/** ViewUtils2 under the name some callers use. */
typealias ViewUtils = ViewUtils2
