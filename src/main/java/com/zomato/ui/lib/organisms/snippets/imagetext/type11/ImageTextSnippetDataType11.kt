package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 11: an image, a title and a subtitle; a tap opens its click action. */
class ImageTextSnippetDataType11 : ImageTitleCardData()
