/*
 * Holds the four Gson-mapped ids of a series resume point and carries them across Android Parcels
 * as four ints in a fixed order.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesContinueWatching(
    @SerializedName("series_id") var seriesId: Int = 0,
    @SerializedName("season_id") var seasonId: Int = 0,
    @SerializedName("part_id") var partId: Int = 0,
    @SerializedName("episode_id") var episodeId: Int = 0
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel, since Parcel fields are
     * positional; reordering either side swaps the ids.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seriesId)
        parcel.writeInt(seasonId)
        parcel.writeInt(partId)
        parcel.writeInt(episodeId)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads fill constructor parameters by position: series, season, part, episode.
     */
    companion object CREATOR : Parcelable.Creator<SeriesContinueWatching> {
        override fun createFromParcel(parcel: Parcel): SeriesContinueWatching {
            return SeriesContinueWatching(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SeriesContinueWatching?> = arrayOfNulls(size)
    }
}
