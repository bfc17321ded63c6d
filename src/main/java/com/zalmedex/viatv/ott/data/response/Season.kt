/*
 * Holds one season as parsed from JSON by Gson and passes it between Android components as a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two must change together. The nullable parts and episodes
 * lists are each written behind a 0 or 1 presence marker. Part and Episode write and read their
 * own records for each item.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Season (
    @SerializedName("id") var id:Int = 0,
    @SerializedName("name") var name:String = "",
    @SerializedName("description") var description:String = "",
    @SerializedName("price")var price:Int = 0,
    @SerializedName("logo") var logo:String = "",
    @SerializedName("cover_image") var coverImage:String? = "",
    @SerializedName("release_year") var releaseYear:String = "",
    @SerializedName("part_details") var partDetails: Boolean = false,
    @SerializedName("parts") var parts: List<Part>?,
    @SerializedName("episode_details") var episodes: List<Episode>?
) : Parcelable

{
    companion object CREATOR : Parcelable.Creator<Season> {
        override fun createFromParcel(parcel: Parcel): Season {
            // Arguments are read positionally in the order that writeToParcel writes them;
            // coverImage is the only nullable string, so it is the only one read without !!.
            return Season(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()!=0,
                // A leading 0 marks a null list, otherwise the size and items follow
                if(parcel.readInt()==0) null
                else {val count = parcel.readInt()
                    // count is the item count written right after the 1 marker; two parts arrive as 1,
                    // 2, then two Part records.
                    val list = ArrayList<Part>(count)
                    for (i in 0 until count){
                        // Each Part consumes its own fields from the current parcel position, so
                        // every part must be read before the episode block can start.
                        list.add(Part.createFromParcel(parcel))
                    }
                    list
                },
                if(parcel.readInt()==0) null
                else {val count = parcel.readInt()
                    // Episodes use the same layout as parts: a null list arrives as a single 0,
                    // and an empty list arrives as 1 followed by 0.
                    val list = ArrayList<Episode>(count)
                    for (i in 0 until count){
                        list.add(Episode.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Slots start as null until the framework fills them with decoded seasons.
         */
        override fun newArray(size: Int): Array<Season?> {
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
        out.writeInt(price)
        out.writeString(logo)
        out.writeString(coverImage)
        out.writeString(releaseYear)
        // The boolean is stored as 1 or 0 and decoded by the check readInt()!=0.
        out.writeInt(if(partDetails) 1 else 0)
        // Writing 0 for null lets the reader tell null apart from empty; a list of three parts
        // becomes 1, 3, then three Part records.
        if(parts==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeInt(parts!!.size)
            for(part in parts!!){
                // flags are passed unchanged to every nested writer.
                part.writeToParcel(out,flags)
            }
        }
        if(episodes==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeInt(episodes!!.size)
            for(episode in episodes!!){
                episode.writeToParcel(out,flags)
            }
        }
    }
}
