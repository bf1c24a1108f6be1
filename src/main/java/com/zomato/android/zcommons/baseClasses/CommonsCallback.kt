package com.zomato.android.zcommons.baseClasses

/** Told when the commons kit has handled a module's request. */
interface CommonsCallback
