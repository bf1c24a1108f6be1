package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 22's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType22 : ImageTitleCardData()
