package app.data.db.dao

/** The Kotlin repositories' spelling of [LiveTvCategoryDao]: the same type. */
typealias LiveTVCategoryDao = LiveTvCategoryDao
