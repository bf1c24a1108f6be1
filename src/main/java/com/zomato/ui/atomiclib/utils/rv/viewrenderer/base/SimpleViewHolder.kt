package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/** Another name the snippet renderers give BaseViewHolder. */
typealias SimpleViewHolder<T> = BaseViewHolder<T>
