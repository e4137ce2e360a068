/*
 * Shows a side-indexed list of named entries with codes parsed from a string resource, and returns
 * the code the user taps. loadCities fills roams, one list shared by the adapter, the item
 * decoration and the index bar, so it is changed in place and each of them is told to refresh. A
 * tap goes through onRoamItemClick to finishWithRoam, which ends the activity with result code 100
 * and the code under the "data" extra.
 */
package com.lorrivex.golive.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtGloalRoam;
import com.lorrivex.golive.module.adapter.SelectGloalRoamAdapterBt;
import com.lorrivex.golive.module.view.ItemDecoration;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

public class SelectGloalRoamingActivity extends AppRootActivity {

    private ItemDecoration itemDecoration;
    private List<BtGloalRoam> roams;
    private RecyclerView recyclerView;
    private SelectGloalRoamAdapterBt adapter;
    private IndexBar indexBar;
    private TextView sideBarHint;

    /**
     * roams exists before onCreate so that the adapter and decoration built there hold the same
     * list that loadCities fills later.
     */
    public SelectGloalRoamingActivity() {
        this.roams = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_select_gloal_roam);
        setTitle(R.string.gloal_roam);

        indexBar = (IndexBar) this.findViewById(R.id.indexBar);
        sideBarHint = (TextView) this.findViewById(R.id.tvSideBarHint);
        recyclerView = (RecyclerView) this.findViewById(R.id.rv);

        //RecyclerView:
        LinearLayoutManager mManager;
        recyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new SelectGloalRoamAdapterBt(roams));
        adapter.setOnItemClickListener(this::onRoamItemClick);
        recyclerView.addItemDecoration(itemDecoration = new ItemDecoration(this, roams));
        indexBar.setmPressedShowTextView(sideBarHint)
                .i(false).setmLayoutManager(mManager);

        loadCities();
    }

    private void onRoamItemClick(ViewGroup adapter, View view, BtGloalRoam bean, int position) {
        finishWithRoam(bean);
    }

    public void finishWithRoam(BtGloalRoam gloalRoam) {
        Intent intent = new Intent();
        intent.putExtra("data", gloalRoam.getGloalNum());
        setResult(100, intent);
        finish();
    }

    private void loadCities() {
        roams.clear();
        List<BtGloalRoam> roams2 = new ArrayList<>();

        String[] cities = getResources().getStringArray(R.array.cities_data);
        for (String s : cities) {
            // Each entry is split at its last "+": "Abc+12" gives name "Abc" and code "+12", with
            // the "+" kept on the code. An entry without "+" makes lastIndexOf return -1, and
            // substring then throws.
            String gloalName = s.substring(0, s.lastIndexOf("+"));
            String gloalNum = s.substring(s.lastIndexOf("+"), s.length());
            roams2.add(new BtGloalRoam(gloalName, gloalNum));
        }
        // The first seven parsed entries are copied as pinned top items (type 1, index tag "↑")
        // and the full list follows, so those seven appear twice. A resource with fewer than seven
        // entries makes get throw.
        for (int i = 0; i < 7; i++) {
            roams.add((BtGloalRoam) new BtGloalRoam(roams2.get(i).getGloalName(), roams2.get(i).getGloalNum()).setItemType(1).setTop(true).setBaseIndexTag("↑"));
        }
        roams.addAll(roams2);
        adapter.notifyDataSetChanged();
        // The index bar and decoration receive the merged list right after the adapter is
        // notified, so all three describe the same data.
        indexBar.setmSourceDatas(roams).invalidate();
        itemDecoration.setData(roams);
    }
}
