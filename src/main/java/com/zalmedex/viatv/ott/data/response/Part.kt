/*
 * Holds an item's id, name, description, logo, cover image and optional episode list, read from
 * JSON by Gson key names and carried through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: the id and three strings,
 * then the nullable cover image, then the episode list marker.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Part(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("logo") var logo: String = "",
    @SerializedName("cover_image") var coverImage: String? = "",
    @SerializedName("episodes") var episodes: List<Episode>?
) : Parcelable {

    // A null list writes only 0; otherwise 1, the size, then each episode (as Season does).
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(logo)
        // coverImage is the only nullable string, so it alone is read back without !!.
        out.writeString(coverImage)
        if (episodes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodes!!.size)
            for (episode in episodes!!) {
                // Episodes are written inline without a class name, so reading must call
                // Episode.createFromParcel directly.
                episode.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Part> {
        override fun createFromParcel(parcel: Parcel): Part {
            return Part(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else {
                    // For a list of two episodes the parcel holds 1, 2, then both episodes, so
                    // count is 2.
                    val count = parcel.readInt()
                    val list = ArrayList<Episode>(count)
                    for (i in 0 until count) {
                        list.add(Episode.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Part?> {
            return arrayOfNulls(size)
        }
    }
}
