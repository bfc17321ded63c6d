/*
 * Models a server reply with a message, status, status code, a category list and an optional
 * nested Response, all parcelable. Nesting is written depth-first: a flag, then the whole inner
 * reply, before this object's own fields.
 */
package com.zalmedex.viatv.ott.data.event

import android.os.Parcel
import android.os.Parcelable

data class Response(

	val response: Response? = null,

	val message: String? = null,

	val status: String? = null,

	val statusCode: Int? = null,

	val category: List<CategoryItem?>? = null
) : Parcelable{
	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (response == null) { out.writeInt(0) } else {
			out.writeInt(1)
			// The recursion stops at the first inner Response whose response is null.
			response.writeToParcel(out, flags)
		}
		out.writeString(message)
		out.writeString(status)
		if (statusCode == null) { out.writeInt(0) } else {
			out.writeInt(1)
			out.writeInt(statusCode)
		}
		// Uses the same list layout as the series list in CategoryItem: a flag, the size, then a
		// flag for each element.
		if (category == null) { out.writeInt(0) } else {
			out.writeInt(1)
			out.writeInt(category.size)
			for (categoryItem in category) {
				if (categoryItem == null) { out.writeInt(0) } else {
					out.writeInt(1)
					categoryItem.writeToParcel(out, flags)
				}
			}
		}
	}
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Response> =
			object: Parcelable.Creator<Response> {
				// The inner reply is read through this same CREATOR before message, mirroring the
				// write order.
				override fun createFromParcel(source: Parcel) =
					Response(
							response = if (source.readInt() == 0) null else
								Response.CREATOR.createFromParcel(source),
							message = source.readString(),
							status = source.readString(),
							statusCode = if (source.readInt() == 0) null else source.readInt(),
							category = if (source.readInt() == 0) null else {
								val count = source.readInt()
								MutableList(count) { if (source.readInt() == 0) null else
									CategoryItem.CREATOR.createFromParcel(source)
								}
							})
				override fun newArray(size: Int) = arrayOfNulls<Response>(size)
			}
	}
}
