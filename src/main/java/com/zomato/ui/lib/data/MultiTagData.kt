package com.zomato.ui.lib.data

import java.io.Serializable

/** A card's "multi_tag" row, kept with the card's model (it takes part in its equality); no view reads inside it yet. */
class MultiTagData : Serializable
