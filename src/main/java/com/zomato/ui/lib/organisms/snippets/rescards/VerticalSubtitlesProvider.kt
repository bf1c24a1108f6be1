package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/** A card that lists rows of vertical subtitles. */
interface VerticalSubtitlesProvider {
    val verticalSubtitles: List<VerticalSubtitleListingData>?
}
