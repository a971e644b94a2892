package gallery

/** The image viewer's data source under the name the viewer's builder takes it by. */
typealias GalleryDataProvider = app.preview.PageSource
