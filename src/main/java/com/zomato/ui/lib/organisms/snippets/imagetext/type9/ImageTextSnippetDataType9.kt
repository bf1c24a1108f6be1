package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 9's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType9 : ImageTitleCardData()
