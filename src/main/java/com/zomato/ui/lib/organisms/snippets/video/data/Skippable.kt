/*
 * Serializable flag telling whether playback of an item may be skipped.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

interface Skippable : Serializable {
    val isSkippable: Boolean
}
