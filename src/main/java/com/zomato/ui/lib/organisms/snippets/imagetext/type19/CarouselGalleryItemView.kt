package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One page of the carousel gallery; a tap on it goes to [interaction]. Only what the click groups call is here. */
class CarouselGalleryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CarouselGalleryView.CarouselGalleryInteraction? = null,
) : FrameLayout(context, attrs, defStyleAttr)
