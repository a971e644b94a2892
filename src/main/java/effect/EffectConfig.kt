/*
 * Gives bean.ComboCount the name EffectConfig inside the effect package.
 */
package effect

typealias EffectConfig = bean.ComboCount
