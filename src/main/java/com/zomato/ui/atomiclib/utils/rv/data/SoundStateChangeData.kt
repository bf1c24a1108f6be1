package com.zomato.ui.atomiclib.utils.rv.data

/** A list payload: the video rows' sound was turned on or off. */
class SoundStateChangeData(val soundState: Boolean)
