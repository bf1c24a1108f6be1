package com.zomato.ui.lib.organisms.snippets.videoSnippets

/** A snippet that can hold a playing video, which its list plays and pauses as it scrolls in and out. */
interface VideoSnippet {
    fun play()

    fun pause()
}
