package com.elsavo.app.v2.utilities

/** The supplies module's one-shot event is the commons kit's: a value reaches an observer once. */
typealias SingleLiveEvent<T> = com.zomato.commons.common.SingleLiveEvent<T>
