package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import java.io.Serializable

/** The tag container a card shows over its image ("image_tag_bottom_container"); no view reads inside it yet. */
class ImageTagBottomContainer : Serializable
