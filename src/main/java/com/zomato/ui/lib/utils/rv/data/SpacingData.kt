package com.zomato.ui.lib.utils.rv.data

import java.io.Serializable

/** Extra spacing of a text snippet. */
class SpacingData : Serializable
