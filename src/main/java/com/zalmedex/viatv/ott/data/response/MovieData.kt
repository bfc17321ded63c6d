/*
 * Holds the two movie groupings from a server reply, one by category and one by genre, each a list
 * of MovieCategory, and makes them Parcelable. Each list is written as its size followed by its
 * entries, with the category list first. createFromParcel reads them back in that exact order.
 */
package com.zalmedex.viatv.ott.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MovieData(
        @SerializedName("category")
        var category: List<MovieCategory>,
        @SerializedName("genre")
        var genre: List<MovieCategory>

):Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(category.size)
        for (movieCategory in category) {
            movieCategory.writeToParcel(out, flags)
        }
        // The genre count comes after the last category entry, so the reader only reaches it after
        // reading every category record.
        out.writeInt(genre.size)
        for (movieCategory in genre) {
            movieCategory.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @field:JvmField
        val CREATOR: Parcelable.Creator<MovieData> = object : Parcelable.Creator<MovieData> {

            override fun createFromParcel(parcel: Parcel): MovieData {
                val categorySize = parcel.readInt()
                val category = ArrayList<MovieCategory>(categorySize)
                for (i in 0 until categorySize) {
                    category.add(MovieCategory.CREATOR.createFromParcel(parcel))
                }
                val genreSize = parcel.readInt()
                val genre = ArrayList<MovieCategory>(genreSize)
                for (i in 0 until genreSize) {
                    genre.add(MovieCategory.CREATOR.createFromParcel(parcel))
                }
               // Example: two categories and one genre are read as 2, then two category records,
               // then 1, then one genre record.
               return MovieData(category,genre)
            }

            override fun newArray(size: Int): Array<MovieData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
