package com.quadaria.lime_lib.frag

/** The room screens' event-bus message: the EventMessage every poster sends (type/name = what, data = payload). */
typealias MessageEvent = event.bus.EventMessage
