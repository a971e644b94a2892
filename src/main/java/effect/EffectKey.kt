/*
 * Gives bean.GiftFountainBean the name EffectKey inside the effect package.
 */
package effect

typealias EffectKey = bean.GiftFountainBean
