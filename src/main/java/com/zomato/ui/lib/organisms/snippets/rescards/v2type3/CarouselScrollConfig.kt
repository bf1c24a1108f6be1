package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import java.io.Serializable

/** How a restaurant card v2 type 3's image carousel scrolls on its own ("auto_scroll_config"); no view reads inside it yet. */
class CarouselScrollConfig : Serializable
