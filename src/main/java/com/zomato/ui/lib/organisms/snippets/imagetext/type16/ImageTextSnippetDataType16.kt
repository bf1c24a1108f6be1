package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 16: an image card with a title and subtitle. */
class ImageTextSnippetDataType16 : ImageTitleCardData()
