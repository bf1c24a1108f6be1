package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder

/** The crystal video card's row: the card binds its own data. */
class CrystalVideoSnippetViewHolder(view: CrystalVideoSnippetView) :
    BaseViewHolder<CrystalVideoSnippetDataType1>(view, view)
