package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/** The action of showing a tooltip, which a snippet hands to its host. */
open class TooltipActionData : Serializable
