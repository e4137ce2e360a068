/*
 * Holds the reason list, the note field and the submit button of the report screen as final
 * fields, set once by the subclass constructor.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.ListView;

/**
 * Report screen: the reasons, a note and the submit button.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {

  @NonNull
  public final EditText etContent;

  /**
   * The field named recyclerView is typed ListView, so any adapter set on it must be a
   * ListAdapter.
   */
  @NonNull
  public final ListView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The note field comes first here, though it sits in slot 2, so the subclass must pass the views
   * in this order.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      ListView recyclerView,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }
}
