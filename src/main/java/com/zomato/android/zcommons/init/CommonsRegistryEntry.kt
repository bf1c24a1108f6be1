package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/** A module's handler in the commons kit, registered under the module's tag. */
interface CommonsRegistryEntry {
    /** The network kit tag the module's calls go out under. */
    fun getNetworkTag(): String
    fun getAppTag(): String
    fun getClickActionHandler(): BaseCommonsClickActionHandler?
}
