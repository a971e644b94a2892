package main

import app.avim.sync.AVIMManager

/** Publishes the followed ids HuangListRequest loaded, where the follow changes are applied. */
object HuangListSuccess : (List<Int>) -> Unit {
    override fun invoke(list: List<Int>) {
        AVIMManager.scope.value = list
    }
}
