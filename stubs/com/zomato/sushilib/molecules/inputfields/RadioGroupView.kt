// Stand-in for the sushi design library's radio group view (com.zomato.sushilib, not served): the
// stand-in radio group under the name the info rail's dropdown makes it by.
package com.zomato.sushilib.molecules.inputfields

typealias RadioGroupView = SushiRadioGroup
