package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 6's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType6 : ImageTitleCardData()
