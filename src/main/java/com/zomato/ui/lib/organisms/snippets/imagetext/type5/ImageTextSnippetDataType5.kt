package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 5's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType5 : ImageTitleCardData()
