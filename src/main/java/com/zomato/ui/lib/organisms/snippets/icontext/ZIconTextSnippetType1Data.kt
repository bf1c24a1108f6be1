package com.zomato.ui.lib.organisms.snippets.icontext

import java.io.Serializable

/**
 * Icon-text snippet type 1's model; an instructions page's location header comes as one.
 */
class ZIconTextSnippetType1Data : Serializable
