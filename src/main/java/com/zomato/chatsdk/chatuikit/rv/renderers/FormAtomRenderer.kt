package com.zomato.chatsdk.chatuikit.rv.renderers

/** The dynamic form's single-element rows ([com.zomato.chatsdk.chatuikit.atoms.data.FormAtomData]). */
class FormAtomRenderer {

    /** What a partial rebind updates. */
    enum class Payload { TextUpdate }
}
