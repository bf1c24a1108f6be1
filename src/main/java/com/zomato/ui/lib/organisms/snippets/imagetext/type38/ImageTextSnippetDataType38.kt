package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 38's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType38 : ImageTitleCardData()
