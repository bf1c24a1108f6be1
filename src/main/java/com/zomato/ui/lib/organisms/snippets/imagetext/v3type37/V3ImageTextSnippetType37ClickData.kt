package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

/** What a tap on image-text v3 type 37 hands to the listener. */
class V3ImageTextSnippetType37ClickData
