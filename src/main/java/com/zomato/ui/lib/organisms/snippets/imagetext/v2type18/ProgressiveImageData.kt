package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import java.io.Serializable

/** A card's highlight image; the cards that carry it don't read its fields. */
class ProgressiveImageData : Serializable
