package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 23's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType23 : ImageTitleCardData()
