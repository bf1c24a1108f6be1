package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Image-text v2 type 32's card model: the plain card's image, title, subtitle and click action. */
class ImageTextV2Type32Data : ImageTitleCardData()
