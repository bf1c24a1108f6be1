package com.application.services.partner.ui.fragments.stories

/** Whether the stories play or stand paused; video pages follow it. */
enum class PlaybackState { PLAYING, PAUSED }
