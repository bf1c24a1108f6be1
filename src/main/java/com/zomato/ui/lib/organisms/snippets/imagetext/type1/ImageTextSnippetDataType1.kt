package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 1: a plain card (image, title, subtitle) that opens its click action. */
class ImageTextSnippetDataType1 : ImageTitleCardData()
