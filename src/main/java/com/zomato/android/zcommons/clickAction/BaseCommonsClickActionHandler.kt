package com.zomato.android.zcommons.clickAction

/** A module's handler of click actions in commons screens. */
interface BaseCommonsClickActionHandler
