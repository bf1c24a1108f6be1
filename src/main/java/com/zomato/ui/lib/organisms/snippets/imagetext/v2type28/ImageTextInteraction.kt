/*
 * Declares an empty interface that V2ImageTextSnippetView takes as an optional constructor
 * argument.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

interface ImageTextInteraction
