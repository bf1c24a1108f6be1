package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 17: a plain card (image, title, subtitle) that opens its click action. */
class ImageTextSnippetDataType17 : ImageTitleCardData()
