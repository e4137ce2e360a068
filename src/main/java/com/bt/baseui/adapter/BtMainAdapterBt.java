package com.bt.baseui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import b0.OnItemLongClickListener;
import listener.ChatEventHandler;

/**
 * The app's list adapter: each row is the data-binding layout given to the constructor, filled by
 * bindItem. A tap on a row goes to the row-click listener, a long press to the long-click listener,
 * and the rows hand clicks on their inner views to {@link #listener}, which is given to their
 * bindings.
 */
public abstract class BtMainAdapterBt<T, B extends ViewDataBinding>
        extends BtOnItemClickAdapter<T, BtMainAdapterBt.BindingHolder<B>> {

    /** A click on a view inside a row, as a lambda: the view and the row's position. */
    public interface OnItemChildClick {
        void onItemChildClick(View view, int position);
    }

    protected final List<T> items;
    protected final int layoutResId;
    protected ChatEventHandler listener;
    protected OnItemLongClickListener<T> longClickListener;

    public BtMainAdapterBt(List<T> items, int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    protected abstract void bindItem(@NonNull B binding, T item, int position);

    public List<T> getItems() {
        return items;
    }

    public void setListener(ChatEventHandler listener) {
        this.listener = listener;
    }

    public void setListener(OnItemChildClick click) {
        this.listener = click == null ? null : new ChatEventHandler() {
            @Override
            public void onItemClick(View view, int position) {
                click.onItemChildClick(view, position);
            }
        };
    }

    public void setEventHandler(ChatEventHandler listener) {
        setListener(listener);
    }

    public void setLongClickListener(OnItemLongClickListener<T> longClickListener) {
        this.longClickListener = longClickListener;
    }

    /** The string resource formatted with the arguments, in the row's context. */
    protected String getFormattedString(ViewDataBinding binding, @StringRes int resId, Object... args) {
        return binding.getRoot().getContext().getString(resId, args);
    }

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        BindingHolder<B> holder = new BindingHolder<>(binding);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(parent, v, items.get(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            return longClickListener != null && position != RecyclerView.NO_POSITION
                    && longClickListener.onItemLongClick(parent, v, items.get(position), position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        bindItem(holder.binding, items.get(position), position);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
