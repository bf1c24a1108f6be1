package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import java.io.Serializable

/** A card's "top_container"; no view reads inside it yet. */
class TopContainerData : Serializable
