package com.zomato.android.zcommons.utils

/** The key the commons pages' own events are posted under on the event bus; the home list pages hear them. */
object CommonsEventKey
