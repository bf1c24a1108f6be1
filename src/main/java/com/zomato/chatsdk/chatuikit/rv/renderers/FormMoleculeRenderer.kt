package com.zomato.chatsdk.chatuikit.rv.renderers

/** The dynamic form's grouped rows ([com.zomato.chatsdk.chatuikit.molecules.data.FormMoleculeData]). */
class FormMoleculeRenderer {

    /** What a partial rebind updates. */
    enum class Payload { TextUpdate }
}
