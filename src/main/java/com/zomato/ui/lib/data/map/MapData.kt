package com.zomato.ui.lib.data.map

import java.io.Serializable

/** A card's map ("map_data"); no view reads inside it yet. */
class MapData : Serializable
