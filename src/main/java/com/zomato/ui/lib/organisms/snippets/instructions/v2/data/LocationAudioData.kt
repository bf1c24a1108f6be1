package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import java.io.Serializable

/** The recorded audio a rider plays for a location; no view reads its fields. */
class LocationAudioData : Serializable
