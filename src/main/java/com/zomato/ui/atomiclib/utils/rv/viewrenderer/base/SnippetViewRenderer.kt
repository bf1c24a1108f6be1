package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView

/** A renderer of one type argument: BaseViewRenderer over any view holder. */
typealias SnippetViewRenderer<T> = BaseViewRenderer<T, RecyclerView.ViewHolder>
