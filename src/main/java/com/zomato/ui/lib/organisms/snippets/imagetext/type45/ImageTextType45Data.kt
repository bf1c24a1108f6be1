package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text type 45's card model: the plain card's image, title, subtitle and click action. */
class ImageTextType45Data : ImageTitleCardData()
