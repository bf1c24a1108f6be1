package com.zomato.ui.lib.organisms.snippets.rescards

/** VerticalSubtitlesProvider under the name some cards cast their data to. */
typealias SubtitleCardData = VerticalSubtitlesProvider
