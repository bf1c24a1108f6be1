package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 7's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType7 : ImageTitleCardData()
