/*
 * Callbacks through which BackpackJSBridgeV2 forwards close and loading-indicator requests.
 */
package app.backpack

interface BridgeListener {

    fun close()//关闭窗口

    fun hideLoading()//隐藏loading状态

    fun showLoading()
}
