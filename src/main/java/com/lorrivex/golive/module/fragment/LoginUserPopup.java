/*
 * Shows a popup list of saved login accounts read from the "login_user" preference, in the reverse
 * of their stored order, and lets the user delete an entry or pick one to log in with. The
 * constructor loads and reverses the stored list, then wires an adapter. Its delete callback
 * removes the row and rewrites the preference. Its select callback calls the abstract login with
 * the account and the password passed through AppFirstActivity.storedPassword, then dismisses. A
 * nested layout manager sizes the list to at most three rows and dismisses the popup once the list
 * is empty.
 */
package com.lorrivex.golive.module.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;
import app.util.GsonUtils;
import app.util.SpUtil;

import com.google.gson.Gson;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtAddSub;
import com.lorrivex.golive.module.activity.AppFirstActivity;
import com.lorrivex.golive.module.adapter.LoginUserListAdapterBt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.ActionListener;

public abstract class LoginUserPopup extends PopupWindow {

    private Context context;
    private RecyclerView recyclerView;

    /**
     * Holds the displayed order, which is the reverse of the JSON array stored under "login_user";
     * the adapter, removeUser and the measuring code all index into this same list.
     */
    private List<BtAddSub> userList ;
    private LoginUserListAdapterBt adapter ;


    public LoginUserPopup(Context context) {
        super(context);
        this.context = context;
        userList = new ArrayList<>();
        userList.addAll(loadUsers());

        View view = View.inflate(context, R.layout.item_login_user_list, null);
        setContentView(view);

        //设置宽度
        setWidth(DensityUtil.dp2px(330));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置可获取焦点
        setFocusable(true);
        //触摸popupwindow外部，popupwindow不会消失
        setOutsideTouchable(false);

        Drawable drawable = context.getResources().getDrawable(R.drawable.login_user_frame);
        setBackgroundDrawable(drawable);

        recyclerView = view.findViewById(R.id.login_list);

        //判断用户列表是否存在数据
        if (userList.size() == 0 ){
            // With no saved users, no adapter or layout manager is set, so the list stays empty
            // and the adapter field stays null.
            return;
        }

        adapter = new LoginUserListAdapterBt(userList);
        adapter.setListener(new ActionListener() {
            //删除指定数据
            @Override
            public void onDelete(int position) {
                removeUser(position);
            }

            @Override
            public void onSelect(int position) {
                // Guards against a stale position after removals; the popup is dismissed even when
                // the index is out of range.
                if (userList.size() > position){
                    login(userList.get(position).getUser(),AppFirstActivity.storedPassword(userList.get(position).getPwd()));
                }
                dismiss();
            }

        });

        // Auto-measure is turned off so that RecyclerView calls the custom onMeasure below, which
        // decides the list height.
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void removeUser(int position){
        userList.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their positions match the shortened list; for
        // example, removing position 1 of 4 leaves 3 users and rebinds positions 1 and 2.
        adapter.notifyItemRangeChanged(position, userList.size() - position);
        // Rewrites the stored "login_user" entry with the remaining users in their stored
        // order, the reverse of the displayed order.
        List<BtAddSub> stored = new ArrayList<>(userList);
        Collections.reverse(stored);
        String json = new Gson().toJson(stored);
        SpUtil.putString("login_user",json);
    }

    private List<BtAddSub> loadUsers(){
        // An empty string means nothing was saved; otherwise the JSON array is parsed and reversed
        // into display order.
        String json = SpUtil.getString("login_user","");
        if ("".equals(json)) return new ArrayList<>();
        ArrayList<BtAddSub> list = GsonUtils.fromJsonList(json, BtAddSub[].class);
        Collections.reverse(list);
        return list;
    }

    public abstract void login(String account,String pwd);

    /**
     * Swallows IndexOutOfBoundsException during layout and measures the list itself instead of
     * relying on auto-measure.
     */
    class SafeLinearLayoutManager extends LinearLayoutManager {//protect IndexOutOfBoundsException in the rvList
        public SafeLinearLayoutManager(Context context){
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {

            // Once the last user is deleted, the list measures to zero and the whole popup is
            // dismissed.
            if (userList.size() == 0){
                setMeasuredDimension(0, 0);
                dismiss();
            }else {
                recyclerView.setVisibility(View.VISIBLE);
                // Measures only the first row and assumes every row has that height; with 60px
                // rows, 5 users give 180px and 2 users give 120px.
                if (state.getItemCount() > 0){
                    View view = recycler.getViewForPosition(0);
                    measureChild(view, widthSpec, heightSpec);
                    int width = View.MeasureSpec.getSize(widthSpec);
                    int height = view.getMeasuredHeight() ;

                    // show at most three rows
                    if (userList.size() >= 3 && userList.size() != 0){
                        setMeasuredDimension(width, height*3);
                    }else {
                        setMeasuredDimension(width, height*userList.size());
                    }
                }
            }
        }
    }
}
