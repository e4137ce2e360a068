/*
 * Runs a search screen with a text field on top and one search fragment below it. That fragment
 * receives every query and the list of suggested hosts. Queries reach it from the Enter key in the
 * field and from ACTION_SEARCH intents, both at launch and through onNewIntent. On creation the
 * hot live list is requested once, and a random subset of it is handed to the same fragment. The
 * fragment field is assigned in onCreate before any of these paths can use it.
 */
package com.lorrivex.golive.module.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtHot;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.databinding.ActivitySearchBinding;
import com.lorrivex.golive.module.fragment.SearchSubFragmentBtt;
import com.lorrivex.golive.net.BtRxHttpFunction;
import com.lorrivex.golive.root.app.BaseTopActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.CommonUtils;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

public class SearchActivity extends BaseTopActivity implements View.OnClickListener {

    private ActivitySearchBinding binding;
    private List<RoomPublisher> publishers;
    private SearchSubFragmentBtt fragment;

    /**
     * Picks count distinct entries at random by removing each chosen one from info, so no entry
     * can be picked twice; info is changed in place. With count 24 and 30 entries, 24 move into
     * the result and 6 remain in info. When count is at least the list size, info itself is
     * returned unchanged.
     */
    private List<RoomPublisher> randomShow(int count, List<RoomPublisher> info) {

        if (count >= info.size()) return info;
        Random r = new Random();
        List<RoomPublisher> temp = new ArrayList<>();
        for (int i = count; i > 0; i--) {
            int rmIndex = r.nextInt(info.size());
            temp.add(info.get(rmIndex));
            info.remove(rmIndex);
        }
        return temp;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWhiteStatusBar(getWindow());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        binding.setClick(this);
        // Only ENTER on ACTION_UP starts a search, so one key press gives one search; returning
        // true consumes that event.
        binding.etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                CharSequence cs = binding.etSearch.getText();
                fragment.search(cs.toString());

                return true;
            }
            return false;
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Looking the fragment up by tag reuses the one the FragmentManager restored after
        // recreation, so a second copy is not added.
        Fragment f = fragmentManager.findFragmentByTag("SearchUserFragment");
        if (f == null) {
            fragment = new SearchSubFragmentBtt();
            transaction.add(R.id.content, fragment, "SearchUserFragment");
            transaction.commit();
        } else {
            fragment = (SearchSubFragmentBtt) f;
        }
        transaction.show(fragment);
        loadHotList();

        // The launching intent may already carry a query, so it is handled only once the fragment
        // exists.
        handleSearchIntent(getIntent());
        binding.etSearch.requestFocus();
        KeyboardUtils.showKeyboardDelayed(binding.etSearch, 100);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSearchIntent(intent);
    }

    private void handleSearchIntent(Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action)) {
            final String query = intent.getStringExtra(SearchManager.QUERY);
            fragment.search(query);
        }
    }

    public void loadHotList() {
        // Requests page 1 of type 1 for the signed-in user, bound to this activity's lifecycle by
        // RxLife. An empty or missing list leaves the suggestions as they were; otherwise at most
        // 24 random entries are shown.
        BtRxHttpFunction.get("/api/Sparklive/GetLiveList").add("type", 1).add("useridx", SubBean.get().getIdx()).add("page", 1)
                .asClass(BtHot.class)
                .to(RxLife.asOnMain(this))
                .subscribe(btHot -> {
                    List<RoomPublisher> temp = btHot.getList();
                    if (CommonUtils.isNotEmpty(temp)) {
                        publishers = randomShow(24, temp);
                        fragment.refreshAnchorList(publishers);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        }

    }

    /**
     * Fills the field without starting a search and places the cursor after the last character.
     */
    public void setSearchText(String id) {
        binding.etSearch.setText(id);
        binding.etSearch.setSelection(id.length());
    }
}
