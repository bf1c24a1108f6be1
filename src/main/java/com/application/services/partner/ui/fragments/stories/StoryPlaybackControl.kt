/*
 * A contract for driving story playback: play, pause and advance.
 */
package com.application.services.partner.ui.fragments.stories

interface StoryPlaybackControl {
    fun play()
    fun pause()
    fun next()
}
