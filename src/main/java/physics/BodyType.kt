/*
 * Lets physics code use JBox2D body types without importing org.jbox2d.dynamics.
 */
package physics

typealias BodyType = org.jbox2d.dynamics.BodyType
