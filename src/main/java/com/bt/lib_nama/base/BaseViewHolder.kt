/*
 * Caches each item's child views by id, so repeated lookups skip findViewById. Both setters fetch
 * through getView and return the holder, so calls can be chained.
 */
package com.bt.lib_nama.base

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Keyed by view id. A null lookup result is stored too, but it reads back as null, so that id
     * is searched again on the next call.
     */
    private val views: SparseArray<View?> = SparseArray<View?>()

    fun setImageResource(@IdRes id: Int, @DrawableRes drawableRes: Int): BaseViewHolder {
        val view = getView<ImageView>(id)
        view?.setImageResource(drawableRes)
        return this
    }


    fun setTextResource(@IdRes id: Int, @StringRes stringRes: Int): BaseViewHolder {
        val view = getView<TextView>(id)
        view?.setText(stringRes)
        return this
    }


    fun <T : View?> getView(@IdRes viewId: Int): T? {
        var view = views[viewId]
        if (view == null) {
            view = itemView.findViewById<View>(viewId)
            views.put(viewId, view)
        }
        // The cast is unchecked, so a wrong T fails only where the caller uses the result.
        return view as T?
    }

}
