package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/** BaseViewRenderer under the name some snippet views give it. */
typealias ViewRenderer<T, VH> = BaseViewRenderer<T, VH>
