package com.zomato.android.zcommons.baseClasses

/** The data of an event a module tracks through the commons kit. */
open class CommonsEventData
