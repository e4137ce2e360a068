/*
 * Holds four views of a dialog layout and the bindable boolean visible. A subclass supplies the
 * views to the constructor and implements setVisible, which stores the flag and schedules a bind
 * pass. isVisible returns the stored value.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dialog of the room users. The list shows while the bound flag says it has rows.
 */
public abstract class RoomSubListDfBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  /**
   * Defaults to false, so the list starts hidden until setVisible(true) is called.
   */
  @Bindable
  protected boolean visible;

  protected RoomSubListDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv,
      TextView chatTitle,
      RecyclerView recyclerView,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.chatTitle = chatTitle;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  public abstract void setVisible(boolean visible);

  /**
   * Returns the last value set, not the view's current visibility.
   */
  public boolean isVisible() {
    return visible;
  }
}
