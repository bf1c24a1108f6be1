/*
 * A process-wide list of pre-built video views, handed out in order by poolIndex.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

object VideoPool {
    val pool = ArrayList<VideoCarouselView>()
    var poolIndex = 0
}
