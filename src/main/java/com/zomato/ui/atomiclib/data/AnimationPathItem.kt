package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** An animation asset of a game snippet (a board background, a catalogue entry); nothing reads its fields yet. */
class AnimationPathItem : Serializable
