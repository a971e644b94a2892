/*
 * Holds a double-precision x, y coordinate pair, compared by reference rather than by value.
 */
package app.geom

class DoublePoint(val x: Double, val y: Double)
