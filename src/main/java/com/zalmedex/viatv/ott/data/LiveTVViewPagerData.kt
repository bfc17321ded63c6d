/*
 * Wraps a single URL string in an immutable data class value.
 */
package com.zalmedex.viatv.ott.data

data class LiveTVViewPagerData(
        val url: String
)
