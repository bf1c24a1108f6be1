package com.zomato.android.zcommons.baseinterface

import com.zomato.ui.lib.organisms.snippets.headers.HeaderType4Holder
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsCallbacks
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoView3Snippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionsTabSnippet
import com.zomato.ui.lib.utils.SnippetInteractionListener

/**
 * Bundles several snippet callback interfaces so one listener object can be handed to all of those
 * snippets.
 */
interface CommonsSnippetListener :
    SnippetInteractionListener,
    InstructionsCallbacks,
    TransactionsTabSnippet.Interaction,
    HeaderType4Holder.HeaderType4Listener,
    PromoView3Snippet.Interaction
