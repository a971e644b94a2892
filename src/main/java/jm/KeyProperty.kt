package jm

/**
 * Fixed keys and addresses the app compares against or sends.
 */
object KeyProperty {

    /** Banner redirects starting with either address open the game center. */
    val GAME_CENTER_ADDR = "${NetProperty.SERVER}/game/"

    val GAME_CENTER_TEST_ADDR = "${NetProperty.SERVER}/game-test/"

    /** Stream messages telling the peer to blur, or stop blurring, the hunting video. */
    const val hunt_blur_msg = "hunt_blur"

    const val hunt_cancel_blur_msg = "hunt_cancel_blur"
}
