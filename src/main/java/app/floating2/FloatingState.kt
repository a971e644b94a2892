/*
 * Mutable state for a floating view: its placement, drag, snap-to-edge and gesture flags, enable
 * status and logger. A subclass must assign the lateinit fields (gravity, layoutConfig,
 * displayMode, adsorbDirection) before they are read, or UninitializedPropertyAccessException is
 * thrown, and initFxLog must run before updateEnable, which logs through fxLog.
 */
package app.floating2

import android.view.View
import app.overlay.OverlayLogger
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import position.FxPosition
import listener.FxStateListener

@Suppress("PropertyName")
open class FloatingState {
  internal var view: View? = null
  /** FloatingX的log记录器. */
  internal lateinit var fxLog: OverlayLogger

  // <editor-fold desc="状态变量">
  /** Fx所有者. */
  internal var tag: String = ""
  /** 记录悬浮球的启用状态. */
  internal var enableFx: Boolean = false

  /** 是否已在Attach. */
  internal var isAttached = false

  /** 记录悬浮球位置的缓存区. */
  internal var initialX = 0f
  internal var initialY = 0f

  /** top、bottom、left、right的边缘margin. */
  internal var edgeMargin = 0f
  /** 设置悬浮球显示的gravity. */
  internal lateinit var gravity: FxGravity
  /** 悬浮球布局高度偏移量. */
  internal var marginY: Int = 0
  /** 悬浮球布局宽度偏移量. */
  internal var marginX: Int = 0
  /** 悬浮球Layout位置配置参数. */
  internal lateinit var layoutConfig: FxPosition
  /** 悬浮球的显示模式. */
  internal lateinit var displayMode: FxDisplayMode

  /** 设置悬浮球吸边的方向. */
  internal lateinit var adsorbDirection: FxAdsorbDirection
  /** 是否启用拖拽. */
  internal var dragEnabled = false

  /** 是否启用吸边. */
  internal var adsorbEnabled = false

  /** 是否启用手势. */
  internal var gestureEnabled = false

  /** 悬浮view状态变更监听. */
  internal var stateListener: FxStateListener? = null

  //</editor-fold>

  /** fxLog初始化. */
  internal fun initFxLog(scope: String) {
    // The logger name joins scope and tag; for example scope "app" with tag "main" gives
    // "Fx-app-main".
    val fullTag = "$scope-$tag"
    fxLog = OverlayLogger("Fx-$fullTag")
  }

  /** 更新悬浮球的启用状态，状态未变化时不做处理. */
  internal fun updateEnable(enable: Boolean) {
    // The early return on an unchanged value means repeated calls neither reassign nor log.
    if (enableFx == enable) return
    this.enableFx = enable
    fxLog.logVerbose("update enableFx: [$enable]")
  }
}
