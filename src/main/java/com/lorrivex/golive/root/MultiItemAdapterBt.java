package com.lorrivex.golive.root;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.bt.baseui.adapter.BtOnItemClickAdapter;

import java.util.List;

import adapter.MultiTypeItem;
import listener.ChatEventHandler;
import listener.MessageListener;

/**
 * A list adapter whose rows take the data-binding layout registered for their item type
 * (addItemType). An item whose type has no layout of its own takes the first one registered. A tap
 * on a row, or on a view that a row hands {@link #listener} to, reaches the message listener with
 * the row's item; a long press reaches the long-click listener.
 */
public abstract class MultiItemAdapterBt<T extends MultiTypeItem>
        extends BtOnItemClickAdapter<T, BtMainAdapterBt.BindingHolder<ViewDataBinding>> {

    /** A long press on a row: the row view and its item. */
    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T item);
    }

    /** The "position" variable of the app's row layouts (BR id 6 in DataBinderMapperImpl). */
    private static final int BR_POSITION = 6;

    protected final List<T> items;
    private final SparseIntArray layouts = new SparseIntArray();
    private RecyclerView recyclerView;
    private OnItemLongClickListener<T> longClickListener;

    /** Handed to the rows' bindings: a click on a view inside a row, with the row's position. */
    protected final ChatEventHandler listener = new ChatEventHandler() {
        @Override
        public void onItemClick(View view, int position) {
            dispatchClick(view, position);
        }
    };

    public MultiItemAdapterBt(List<T> items) {
        this.items = items;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void bindView(@NonNull ViewDataBinding binding, T item, int position);

    public List<T> getItems() {
        return items;
    }

    public void addMessageListener(MessageListener<T> messageListener) {
        setClickListener(messageListener);
    }

    public void setLongClickListener(OnItemLongClickListener<T> longClickListener) {
        this.longClickListener = longClickListener;
    }

    private void dispatchClick(View view, int position) {
        if (clickListener != null && position >= 0 && position < getItemCount()) {
            clickListener.onItemClick(recyclerView, view, items.get(position), position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getItemType();
        return layouts.indexOfKey(type) >= 0 ? type : layouts.keyAt(0);
    }

    @NonNull
    @Override
    public BtMainAdapterBt.BindingHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layouts.get(viewType), parent, false);
        BtMainAdapterBt.BindingHolder<ViewDataBinding> holder = new BtMainAdapterBt.BindingHolder<>(binding);
        holder.itemView.setOnClickListener(v -> dispatchClick(v, holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (longClickListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            longClickListener.onItemLongClick(v, items.get(position));
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BtMainAdapterBt.BindingHolder<ViewDataBinding> holder, int position) {
        holder.binding.setVariable(BR_POSITION, position);
        bindView(holder.binding, items.get(position), position);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
