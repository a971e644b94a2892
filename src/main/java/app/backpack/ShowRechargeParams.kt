package app.backpack

//"params":{"from":"svip","page":"effect_store","minCoins":100}
data class ShowRechargeParams(val page: String, val from: String, val minCoins: Int)
