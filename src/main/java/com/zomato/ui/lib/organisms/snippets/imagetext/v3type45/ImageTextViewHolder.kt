/*
 * Holds a recycler item view for ZV3ImageTextSnippetDataType45 data and leaves all binding to
 * BaseViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.View

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RecyclerItemHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

/**
 * The view and dataBindable go up to BaseViewHolder unchanged, and this class adds no members.
 */
class ImageTextViewHolder(itemView: View, dataBindable: DataBindable<ZV3ImageTextSnippetDataType45>) :
    BaseViewHolder<ZV3ImageTextSnippetDataType45>(itemView, dataBindable), RecyclerItemHolder
