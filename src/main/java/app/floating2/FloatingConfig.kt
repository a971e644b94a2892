/*
 * Settings for a floating view tied to an Application: the init block fills the FloatingState
 * fields with defaults, and isAllowed decides for each activity class whether the view may appear
 * there.
 */
package app.floating2

import android.app.Activity
import android.app.Application
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import position.FxPosition

class FloatingConfig(
  val context: Application,
  blackFilterList: ArrayList<Class<*>>,
  whiteInsertList: ArrayList<Class<*>>,
  /** 获取当前的FxScopeType. */
  var scope: FxScopeType,
) : FloatingState() {
  /** 过滤列表，默认不显示在以下界面. */
  val blackFilterList: List<Class<*>> = blackFilterList
  /** 插入列表，默认只显示在以下界面，其余页面不显示. */
  val whiteInsertList: List<Class<*>> = whiteInsertList

  val tag2: String = "FX_DEFAULT_TAG"

  /** blackList or whiteList. */
  val blackMode = true

  init {
    gravity = FxGravity.DEFAULT
    layoutConfig = FxPosition(0)
    displayMode = FxDisplayMode.Normal
    adsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT
    dragEnabled = true
    adsorbEnabled = true
    gestureEnabled = true
    tag = ""
  }

  fun <T : Any> isAllowed(cls: Class<T>): Boolean {
    // With blackMode declared true, only the first clause can hold: a class is allowed unless it
    // is in blackFilterList, so a listed activity returns false and any other returns true.
    return blackMode && cls !in blackFilterList || !blackMode && cls in whiteInsertList
  }

  val lifecycleCallback: ((Activity, Any) -> Unit)? = null
}
