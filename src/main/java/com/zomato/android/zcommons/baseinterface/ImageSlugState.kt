package com.zomato.android.zcommons.baseinterface

/** The image slug's state a diner-list tap reports (CommonsSnippetListener.onDinerList); it carries nothing read yet. */
class ImageSlugState
