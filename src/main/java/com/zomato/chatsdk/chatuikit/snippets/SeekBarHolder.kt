package com.zomato.chatsdk.chatuikit.snippets

import android.widget.SeekBar

/** A view holding the seek bar that a [SeekBarProgressObserver] moves. */
interface SeekBarHolder {
    val seekBar: SeekBar?
}
