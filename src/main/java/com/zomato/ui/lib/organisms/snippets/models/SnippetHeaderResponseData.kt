package com.zomato.ui.lib.organisms.snippets.models

import java.io.Serializable

/** The header the server sends above a tab strip; no view reads its fields. */
class SnippetHeaderResponseData : Serializable
