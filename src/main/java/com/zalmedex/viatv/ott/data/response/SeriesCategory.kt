/*
 * Holds one page of a category's series list together with paging counters, and flattens it into a
 * Parcel in this order: categoryId, categoryName, the series count and records, then totalCount,
 * page and totalPages. createFromParcel reads the same order and decodes each Series, and through
 * it each Season, from the shared parcel position.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesCategory (
    @SerializedName("category_id") var categoryId:Int = 0,
    @SerializedName("category_name") var categoryName:String = "",
    @SerializedName("series") var series:List<Series>,
    @SerializedName("total_count") var totalCount : Int = 0,
    @SerializedName("page") var page:Int = 0,
    @SerializedName("total_pages") var totalPages:Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SeriesCategory> {
        override fun createFromParcel(parcel: Parcel): SeriesCategory {
            return SeriesCategory(
                parcel.readInt(),
                parcel.readString()!!,
                run {
                    // A category with five series is read as 5, then five Series records, before
                    // the three paging ints.
                    val size = parcel.readInt()
                    val list = ArrayList<Series>(size)
                    for (i in 0 until size) {
                        list.add(Series.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SeriesCategory?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(categoryName)
        out.writeInt(series.size)
        for(seriesEntry in series){
            seriesEntry.writeToParcel(out,flags)
        }
        // The paging ints are written last and read back by position, so reordering these writes
        // without reordering the matching reads would swap the values of totalCount, page and
        // totalPages.
        out.writeInt(totalCount)
        out.writeInt(page)
        out.writeInt(totalPages)
    }
}
