package tip

/** A tip shown over the multi-beam room (boss tip, private tip): anything that hides itself. */
typealias TipView = app.overlay2.Hideable
