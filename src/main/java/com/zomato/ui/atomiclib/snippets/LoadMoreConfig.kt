package com.zomato.ui.atomiclib.snippets

import java.io.Serializable

/** The server's "load_more_config" of a rail; the rails hand it on whole. */
class LoadMoreConfig : Serializable
