package com.zomato.ui.lib.data.listing

import java.io.Serializable

/** A card's strip of text under its image ("text_strip"); no view reads inside it yet. */
class TextStripData : Serializable
