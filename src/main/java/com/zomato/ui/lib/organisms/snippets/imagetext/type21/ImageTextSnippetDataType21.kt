package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 21's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType21 : ImageTitleCardData()
