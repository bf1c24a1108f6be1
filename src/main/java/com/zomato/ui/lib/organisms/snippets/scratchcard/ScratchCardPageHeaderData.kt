package com.zomato.ui.lib.organisms.snippets.scratchcard

import java.io.Serializable

/**
 * The header of the detailed scratch card page ("page_header" in the page JSON).
 */
class ScratchCardPageHeaderData : Serializable
