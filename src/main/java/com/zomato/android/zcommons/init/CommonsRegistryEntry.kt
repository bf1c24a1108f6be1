package com.zomato.android.zcommons.init

/** A module's handler in the commons kit, registered under the module's tag. */
interface CommonsRegistryEntry
