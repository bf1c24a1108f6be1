package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.view.View

/** Accordion type 12's expand helper: once the expand animation ends, the accordion's content fades in. */
class AccordionSnippetHelper(val fadeView: View?) {

    companion object {
        /** Run after the expand animation: fades the content from hidden to shown. */
        @JvmStatic
        fun fadeViewRunnablePostAnimation(helper: AccordionSnippetHelper) {
            helper.fadeView?.apply {
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).start()
            }
        }
    }
}
