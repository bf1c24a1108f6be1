package com.zomato.ui.lib.utils

import java.io.Serializable

/** A card's "nudge_info": handed to the screen (onNudgeVisible) when the card's nudge shows; the kit reads nothing in it. */
class NudgeInfoData : Serializable
