/*
 * Describes one series with its seasons and passes it through a Parcel, writing the fields in an
 * order that CREATOR.createFromParcel reads back exactly. Seasons are written as a count followed
 * by each Season record, with no null marker. The hasPart and recentEpisode fields follow the
 * seasons, so they can only be read after every nested season has been fully consumed.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Series(
    @SerializedName("id") var id:Int = 0,
    @SerializedName("name") var name:String = "",
    @SerializedName("description") var description:String = "",
    @SerializedName("logo") var logo:String = "",
    @SerializedName("cover_image") var coverImage:String? = "",
    @SerializedName("season_details") var seasons:List<Season>,
    @SerializedName("hasPart") var hasPart: Boolean = false,
    @SerializedName("recent_episode") var recentEpisode:Int = 0
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            return Series(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                run {
                    // This is the count that writeToParcel put before the seasons; two seasons
                    // arrive as 2 followed by two Season records, each holding its own nested
                    // parts and episodes.
                    val size = parcel.readInt()
                    val list = ArrayList<Season>(size)
                    for (i in 0 until size) {
                        list.add(Season.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt()!=0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(logo)
        out.writeString(coverImage)
        // Unlike the lists in Season, there is no presence marker, so an empty list is written as
        // just 0.
        out.writeInt(seasons.size)
        for(season in seasons){
            season.writeToParcel(out,flags)
        }
        // hasPart is stored as 1 or 0 and decoded with readInt()!=0.
        out.writeInt(if(hasPart) 1 else 0)
        out.writeInt(recentEpisode)
    }

}
