package com.zomato.ui.lib.organisms.snippets.scratchcard

import java.io.Serializable

/**
 * The scratch card itself on the detailed scratch card page ("snippet" in the page JSON).
 */
class ScratchSnippetData : Serializable
