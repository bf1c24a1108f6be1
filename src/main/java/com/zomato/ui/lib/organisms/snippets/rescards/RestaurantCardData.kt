package com.zomato.ui.lib.organisms.snippets.rescards

/** The data of a restaurant card: at least its rows of vertical subtitles. */
interface RestaurantCardData : VerticalSubtitlesProvider
