package com.zomato.ui.lib.organisms.snippets.rescards

import java.io.Serializable

/** One of the rows a card shows under its image ("bottom_container_items"); no view reads inside it yet. */
class ResBottomContainer : Serializable
