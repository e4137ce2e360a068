/*
 * Gives typed access to the five views of one daily live record row, stored once by the
 * constructor. The row has no bindable variable, so its texts are written directly on these
 * fields.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One day of the live record: the date, the time, the gifts and the tickets.
 */
public abstract class DayLiveItemLayoutBinding extends ViewDataBinding {

  /**
   * Typed as plain View, so only generic properties such as visibility are reachable without a
   * cast.
   */
  @NonNull
  public final View dayLiveLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRoomWard;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZhipiaoValue;

  protected DayLiveItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dayLiveLine,
      TextView tvDate,
      TextView tvRoomWard,
      TextView tvTime,
      TextView tvZhipiaoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLiveLine = dayLiveLine;
    this.tvDate = tvDate;
    this.tvRoomWard = tvRoomWard;
    this.tvTime = tvTime;
    this.tvZhipiaoValue = tvZhipiaoValue;
  }
}
