package com.zomato.ui.atomiclib.utils

/** ListUtils2 under the name some callers use. */
typealias ListUtils = ListUtils2
