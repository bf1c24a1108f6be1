package com.zomato.ui.atomiclib.data.overflowindicator

/** Round dots, the selected one larger and darker (the indicator's type 0). */
class DotIndicatorProvider : BaseIndicatorProvider()
