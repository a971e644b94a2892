/*
 * Lists three scaling modes, each named in parallel with one ScaleLayout implementation in this
 * package.
 */
package app.display

enum class ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
