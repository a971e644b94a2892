package com.cytalix.uselib.bianjava

class PP_PPConfigData : TopData() {

    /**
     * 商品类型，9 为会员商品
     */
    var productType = 0
}
