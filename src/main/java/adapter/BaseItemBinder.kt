/*
 * Subclasses bind an item into a BaseViewHolder via convert; the view type defaults to 0, clicks
 * do nothing, and long clicks report unconsumed.
 */
package adapter

import android.view.View
import com.bt.lib_nama.base.BaseViewHolder

abstract class BaseItemBinder<T> {
    open fun getItemType(item: T, position: Int): Int {
        return 0
    }

    abstract fun convert(position: Int, holder: BaseViewHolder, item: T, index: Int)

    open fun onItemClick(view: View, item: T, position: Int) {}

    open fun onItemLongClick(view: View, item: T, position: Int): Boolean {
        return false
    }
}
