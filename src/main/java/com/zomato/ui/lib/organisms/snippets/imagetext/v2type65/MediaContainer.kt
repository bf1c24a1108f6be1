package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import java.io.Serializable

/** The media section of a type-65 card; no view reads its fields. */
class MediaContainer : Serializable
