package com.zomato.ui.lib.utils.rv.viewrenderer

/** The section header renderer; the callers name only the models its taps hand on. */
class SectionHeaderVR {
    /** The header's right action. */
    class RightActionData

    /** The stacked data under the header, which its bottom button hands on. */
    class ZStackData

    /** An item of the header, which a bottom button hands on. */
    class Item
}
