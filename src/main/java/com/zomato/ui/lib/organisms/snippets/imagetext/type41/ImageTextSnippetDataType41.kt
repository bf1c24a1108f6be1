package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 41's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType41 : ImageTitleCardData()
