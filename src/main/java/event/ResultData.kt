package event

/** A coded result carried by an event (code 0 is success, data the payload): the bus's CodedMessage. */
typealias ResultData = event.bus.CodedMessage
