package com.application.services.partner.ui.fragments

import android.view.View

/** The debug screen's check button: shows the markdown field's text as the app's parser styles it. */
class CheckDataClickListener(private val fragment: DebugFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = fragment.binding
        binding.tvMarkdown.text = fragment.markdownParser.parse(binding.etMarkdown.editText?.text?.toString())
    }
}
