package com.zomato.ui.atomiclib.utils.rv

/** The list kit's receiver of row events, which the renderers give the cards they build for their pools. */
object RvEventReceiver
