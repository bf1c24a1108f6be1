package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider

/** A snippet model whose card takes its background from the server. */
interface SnippetDataProvider : BgColorProvider
