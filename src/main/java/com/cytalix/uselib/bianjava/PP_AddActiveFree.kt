/*
 * Carries only freeHuntingTickets, an Int count that defaults to 0.
 */
package com.cytalix.uselib.bianjava

class PP_AddActiveFree : TopData() {
    var freeHuntingTickets = 0
}
