/*
 * Marker type for this view's interaction; it declares no members.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

interface TextSnippetType4Interaction
