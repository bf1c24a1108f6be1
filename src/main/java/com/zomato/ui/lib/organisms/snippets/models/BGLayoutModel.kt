package com.zomato.ui.lib.organisms.snippets.models

import java.io.Serializable

/** One of the two background layouts (top and bottom) that an overlay rail's cards sit across. */
class BGLayoutModel : Serializable
