package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 28's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType28 : ImageTitleCardData()
