package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 48: a detail card with an image, a title and a subtitle. */
class ImageTextSnippetDataType48 : ImageTitleCardData()
