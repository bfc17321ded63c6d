/*
 * Holds one page of Series results with its paging counters, filled by Gson and passed between
 * components through Parcels.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesPagination(
    @SerializedName("total_count")
    var totalCount: Int = 0,
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("total_pages")
    var totalPages: Int = 0,
    @SerializedName("data")
    var series: List<Series>
) : Parcelable {

    /**
     * The three counters go first and then the list, and createFromParcel reads them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalCount)
        parcel.writeInt(page)
        parcel.writeInt(totalPages)
        // Count first, then each item without null markers
        parcel.writeInt(series.size)
        for (item in series) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesPagination> {
        override fun createFromParcel(parcel: Parcel): SeriesPagination {
            val totalCount = parcel.readInt()
            val page = parcel.readInt()
            val totalPages = parcel.readInt()
            // This count, written by writeToParcel, says how many Series records follow, so a
            // value of 3 means three consecutive Series.CREATOR reads; the count must come before
            // the items for any of the later reads to line up.
            val count = parcel.readInt()
            // Presizing the list with count avoids regrowth while it is filled.
            val list = ArrayList<Series>(count)
            for (i in 0 until count) {
                list.add(Series.CREATOR.createFromParcel(parcel))
            }
            return SeriesPagination(totalCount, page, totalPages, list)
        }

        override fun newArray(size: Int): Array<SeriesPagination?> {
            return arrayOfNulls(size)
        }
    }
}
