package com.zomato.ui.lib.organisms.snippets.accordion.type10

/** One row of accordion type 10's open part, handed to the snippet's interaction when tapped. */
class AccordionSnippetDataType10ExpandedContainerItemData
