/*
 * An empty interface with no members; implementing it adds no behaviour.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

interface ViewPagerV2Marker
