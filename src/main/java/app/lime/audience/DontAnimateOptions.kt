/*
 * A Glide options hook that turns off the transition animation on the request options it receives.
 */
package app.lime.audience

import com.bumptech.glide.request.RequestOptions

val DontAnimateOptions: (RequestOptions) -> Unit = { it.dontAnimate() }
