/*
 * Lets code in the effect package name BitmapTarget without importing app.fountain.timer.
 */
package effect

typealias BitmapTarget = app.fountain.timer.BitmapTarget
