package com.zomato.ui.lib.organisms.snippets.imagetext.type40

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 40's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType40 : ImageTitleCardData()
