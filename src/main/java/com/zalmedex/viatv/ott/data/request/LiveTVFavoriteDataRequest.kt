/*
 * Immutable value pairing a channel id with a favorite flag.
 */
package com.zalmedex.viatv.ott.data.request

data class LiveTVFavoriteDataRequest(val channelId: Int, val favorite: Boolean)
