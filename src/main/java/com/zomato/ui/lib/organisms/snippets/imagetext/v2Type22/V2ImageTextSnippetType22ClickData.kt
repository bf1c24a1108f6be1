package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

/** What a tap on image-text v2 type 22 hands to the listener. */
class V2ImageTextSnippetType22ClickData
