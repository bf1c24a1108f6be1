/*
 * Builds the renderer list that a snippet adapter is given. A single interaction object is offered
 * to every kit renderer that takes a callback. Each call site casts the object to that renderer's
 * callback type, so the object serves each type it implements and the other renderers get null.
 * The kit's renderers come first in a fixed order, then the ticket type 8 renderer when its
 * interaction is present, then the caller's extras. Each call makes a new list holding new
 * renderers.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8VR
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.type3.CrystalSnippetViewRendererType3
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetButtonVR
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetViewHolder
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardTransactionVR
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardTransactionView
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType11VR
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextViewRendererType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextViewRendererType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextViewRendererType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextType30SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextViewRendererType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextViewRendererType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextSnippetType40Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextViewRendererType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.Type42Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextViewRendererType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ImageTextSnippetType43View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextViewRendererType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextBinder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextViewRendererType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextType60View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextViewRendererType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetType63View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ZV3ImageTextSnippetViewRendererType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.Type66Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextViewRendererType66
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8View
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8ViewRenderer
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZCheckBoxType3ViewRenderer

/**
 * The kit's snippet renderers for a list, each given the listener as its interaction where the
 * listener is one, followed by the caller's own renderers.
 */
fun getSnippetViewRenderers(
    interaction: Any?,
    extraRenderers: List<BaseViewRenderer<*, *>>,
): List<BaseViewRenderer<*, *>> {
    // A failed "as?" cast gives null, so the renderer is still created but with no callback.
    // Example: an object that implements only Type42Listener gets type 42 callbacks, while the
    // type 12, 15 and other renderers are built with null. Crystal type 3, header type 11 and text
    // snippet type 3 take no interaction at all.
    val renderers = arrayListOf<BaseViewRenderer<*, *>>(
        AccordionSnippetType8VR(interaction as? AccordionSnippetType8View.Interaction),
        ActionsBottomSheetButtonVR(interaction as? ActionsBottomSheetViewHolder.ActionsBottomSheetInteraction),
        CrystalSnippetViewRendererType3(),
        GiftCardTransactionVR(interaction as? GiftCardTransactionView.GiftCardTransactionInteraction),
        ZHeaderSnippetType11VR(),
        TextButtonSnippetType5VR(interaction as? TextButtonSnippetType5View.Interaction),
        V3ImageTextViewRendererType12(interaction as? V3ImageTextSnippetView.ImageTextInteraction),
        V3ImageTextViewRendererType15(interaction as? V3ImageTextSnippetType15Interaction),
        ZV3ImageTextViewRendererType25(interaction as? ZV3ImageTextSnippetType25ClickListener),
        V3ImageTextViewRendererType30(interaction as? ImageTextType30SnippetView.ImageTextType30Interaction),
        V3ImageTextViewRendererType38(interaction as? V3ImageTextView.Interaction),
        V3ImageTextViewRendererType40(interaction as? V3ImageTextSnippetType40Interaction),
        ZV3ImageTextViewRendererType42(interaction as? Type42Listener),
        ZV3ImageTextViewRendererType43(interaction as? ImageTextSnippetType43View.Interaction),
        V3ImageTextViewRendererType54(interaction as? V3ImageTextBinder.Type54Listener),
        V3ImageTextViewRendererType60(interaction as? V3ImageTextType60View.Type60Listener),
        ZV3ImageTextSnippetViewRendererType63(interaction as? V3ImageTextSnippetType63View.Interaction),
        V3ImageTextViewRendererType66(interaction as? Type66Listener),
        ZCheckBoxType3ViewRenderer(interaction as? ZCheckBoxType3Snippet.Interaction),
        TextSnippetType3VR(),
    )
    (interaction as? TicketSnippetType8View.TicketSnippetType8Interaction)?.let {
        // Unlike the renderers above, this one is added only when the interaction implements the
        // ticket type 8 interaction. Otherwise the list holds no ticket type 8 renderer of the
        // kit's, and only extraRenderers can bring one.
        renderers.add(TicketSnippetType8ViewRenderer(it))
    }
    // The extras follow the kit's renderers, in the order given; an empty list adds nothing.
    renderers.addAll(extraRenderers)
    // The caller receives the ArrayList itself, so adding to it changes only this call's list.
    return renderers
}
