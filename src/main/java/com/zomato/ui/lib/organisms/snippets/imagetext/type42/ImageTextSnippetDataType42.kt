package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 42's card model: the plain card's image, title, subtitle and click action. */
class ImageTextSnippetDataType42 : ImageTitleCardData()
