package com.zomato.ui.lib.organisms.snippets.inforail.type14

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** Info rail type 14's bottom container from the server, handed whole to the listener when tapped. */
class InfoRailType14Data : BaseSnippetData(), Serializable
