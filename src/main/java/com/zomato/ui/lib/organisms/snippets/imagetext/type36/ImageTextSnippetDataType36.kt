package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 36's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType36 : ImageTitleCardData()
