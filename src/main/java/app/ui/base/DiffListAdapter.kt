package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter whose rows come from [items]; subclasses bind the rows and turn a new list into
 * item-level updates with [dispatchDiffUpdates].
 */
abstract class DiffListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Layout of one row. */
    abstract fun getLayoutId(): Int

    open var items: List<T> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        ) {}

    /** Notifies [adapter] of the rows moved, inserted, removed or changed between the two lists. */
    fun dispatchDiffUpdates(adapter: RecyclerView.Adapter<*>, oldList: List<T>, newList: List<T>, sameItem: (T, T) -> Boolean) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                sameItem(oldList[oldPosition], newList[newPosition])

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                oldList[oldPosition] == newList[newPosition]
        }).dispatchUpdatesTo(adapter)
    }
}
