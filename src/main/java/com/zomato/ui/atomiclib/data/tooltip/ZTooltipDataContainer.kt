package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/** A server tooltip a snippet hands to its host to show next to a view. */
open class ZTooltipDataContainer : Serializable
