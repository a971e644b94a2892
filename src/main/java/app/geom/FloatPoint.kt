/*
 * Holds a single-precision x, y coordinate pair, compared by reference rather than by value.
 */
package app.geom

class FloatPoint(val x: Float, val y: Float)
