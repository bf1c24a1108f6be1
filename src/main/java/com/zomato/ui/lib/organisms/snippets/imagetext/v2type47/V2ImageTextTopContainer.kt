package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import java.io.Serializable

/** The server's top-right container of an image-text v2 card; no caller reads a field of it yet. */
class V2ImageTextTopContainer : Serializable
