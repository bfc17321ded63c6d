/*
 * Carries a category id, a name and a nullable list of series entries, and converts them to and
 * from an Android Parcel. writeToParcel and the CREATOR must handle fields in the same order, with
 * an int presence flag before each nullable non-string value.
 */
package com.zalmedex.viatv.ott.data.event

import android.os.Parcel
import android.os.Parcelable

data class CategoryItem(

    val series: List<SeriesItem?>? = null,

    val categoryName: String? = null,

    val categoryId: Int? = null
):Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only 0. Otherwise it writes 1, then the size, then for each element a
        // 0 or 1 flag followed by that element's own data, so [a, null] gives 1, 2, 1, a, 0.
        if (series == null) { out.writeInt(0) } else {
            out.writeInt(1)
            out.writeInt(series.size)
            for (seriesItem in series) {
                if (seriesItem == null) { out.writeInt(0) } else {
                    out.writeInt(1)
                    seriesItem.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(categoryName)
        if (categoryId == null) { out.writeInt(0) } else {
            out.writeInt(1)
            out.writeInt(categoryId)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CategoryItem> =
            object: Parcelable.Creator<CategoryItem> {
                override fun createFromParcel(source: Parcel) =
                    CategoryItem(
                            series = if (source.readInt() == 0) null else {
                                val count = source.readInt()
                                // Reads exactly count flags. A flag of 1 hands the parcel to
                                // SeriesItem's CREATOR, which must consume just what its
                                // writeToParcel wrote.
                                MutableList(count) { if (source.readInt() == 0) null else
                                    SeriesItem.CREATOR.createFromParcel(source)
                                }
                            },
                            categoryName = source.readString(),
                            categoryId = if (source.readInt() == 0) null else source.readInt())
                override fun newArray(size: Int) = arrayOfNulls<CategoryItem>(size)
            }
    }
}
