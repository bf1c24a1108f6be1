package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 2's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType2 : ImageTitleCardData()
