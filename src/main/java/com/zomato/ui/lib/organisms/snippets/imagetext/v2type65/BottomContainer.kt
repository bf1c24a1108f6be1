package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import java.io.Serializable

/** The bottom section of a type-65 card; its view reads nothing from it yet. */
class BottomContainer : Serializable
