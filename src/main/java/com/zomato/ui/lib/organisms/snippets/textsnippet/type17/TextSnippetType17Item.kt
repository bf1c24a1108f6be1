package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** One item of text snippet type 17, handed whole to the listener when tapped, with the tracking it sends. */
class TextSnippetType17Item : BaseTrackingData(), Serializable
