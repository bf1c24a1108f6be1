package com.zomato.ui.atomiclib.utils

/** ViewUtils2 under the name the supplies widgets and the payment kit call it by. */
typealias AtomicViewUtils = ViewUtils2
