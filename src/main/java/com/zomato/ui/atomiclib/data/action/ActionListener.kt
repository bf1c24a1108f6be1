package com.zomato.ui.atomiclib.data.action

/** A listener a snippet's click event may name beside its action callback (handleClickActionEvent). */
interface ActionListener
