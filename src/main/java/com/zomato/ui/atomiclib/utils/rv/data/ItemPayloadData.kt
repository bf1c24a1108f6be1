package com.zomato.ui.atomiclib.utils.rv.data

/** A partial update telling a row whether it is active (on screen), so its video or carousel plays or pauses. */
data class ItemPayloadData(val isActive: Boolean) {
    // Other names the renderers give the flag.
    val shouldPlay: Boolean get() = isActive
    val isPlaying: Boolean get() = isActive
}
