package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

/** TopContainerData under the name the card models give it. */
typealias TopContainerData2 = TopContainerData
