package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 4's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType4 : ImageTitleCardData()
