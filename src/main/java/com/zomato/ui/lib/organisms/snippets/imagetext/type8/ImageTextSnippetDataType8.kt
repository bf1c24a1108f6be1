package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 8's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType8 : ImageTitleCardData()
