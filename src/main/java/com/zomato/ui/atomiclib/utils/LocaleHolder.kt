package com.zomato.ui.atomiclib.utils

/** A stepper update a renderer applies without a full rebind: the count and the text shown beside it. */
class LocaleHolder(val text: CharSequence?, val count: Int)
