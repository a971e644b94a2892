package app.lime.audience

/** The mic-seat adapter of the multi-beam room under the name its handler callbacks use. */
typealias MultiMicAdapter = AnchorAdapter
