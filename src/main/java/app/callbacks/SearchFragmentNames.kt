package app.callbacks

import com.cytalix.uilib.frag.SearchFragment

/** The tag searched by tag search (the fragment passes it on as pageIndex). */
var SearchFragment.tagId: Int
    get() = pageIndex
    set(value) {
        pageIndex = value
    }
