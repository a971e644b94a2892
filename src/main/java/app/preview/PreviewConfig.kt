package app.preview

/**
 * 图片预览相关配置
 */
internal object PreviewConfig {

    /**
     * 是否启用图片预览能力
     */
    var enabled = false

    /**
     * Binder（图片加载器）
     */
    var binder: PageBinder? = null

    /**
     * 页面图片数据源
     */
    var pageSource: PageSource? = null

    /**
     * Thumbnail provider
     */
    var thumbnailProvider: ThumbnailProvider? = null

    /** 默认选中的id */
    var selectedId: Long? = null

    /**
     * 项事件侦听器
     */
    var itemListener: PageItemListener? = null

    /**
     * 页脚修饰符
     */
    var footerDecorator: PageFooterDecorator? = null

    /**
     * 項動畫和滑動交互事件監聽器
     */
    var swipeCallback: PageSwipeCallback? = null

}
