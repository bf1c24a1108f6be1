package com.zomato.android.zcommons.clickAction

/** The kind of click-action flow the commons kit tells a module about. */
interface ClickFlowType
