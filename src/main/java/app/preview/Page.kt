/*
 * A preview item that exposes only a Long id, the same key type that PageSource and
 * ThumbnailProvider accept.
 */
package app.preview

/**
 * 图片数据适配器
 */
interface Page {

    fun id(): Long

}
