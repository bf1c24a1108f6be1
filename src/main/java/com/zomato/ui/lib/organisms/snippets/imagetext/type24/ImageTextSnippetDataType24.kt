package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 24's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType24 : ImageTitleCardData()
