package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 25's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType25 : ImageTitleCardData()
