/*
 * Exposes whether an item can be played as a video.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

interface Playable2 {
    val isPlayable: Boolean
}
