/*
 * Marks button renderers as WindowAwareRenderer without adding any members.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer

interface ButtonViewRenderer : WindowAwareRenderer
