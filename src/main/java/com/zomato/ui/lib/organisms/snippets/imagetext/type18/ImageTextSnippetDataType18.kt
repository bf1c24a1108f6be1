package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 18's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType18 : ImageTitleCardData()
