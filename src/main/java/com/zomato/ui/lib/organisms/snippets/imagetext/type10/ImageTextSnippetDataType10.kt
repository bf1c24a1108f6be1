package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 10's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType10 : ImageTitleCardData()
