package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Whether a list decoration applies to an item; a provider returning none leaves the decoration's own rule. */
interface DecorationConfig
