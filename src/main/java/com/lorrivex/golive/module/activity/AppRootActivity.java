package com.lorrivex.golive.module.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lorrivex.golive.root.app.BaseTopActivity;

/**
 * Base of the titled screens: an action bar with the title and an up button, and the content set
 * through data binding.
 */
public class AppRootActivity extends BaseTopActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public <T extends ViewDataBinding> T bindingInflate(@LayoutRes int layoutRes) {
        return DataBindingUtil.setContentView(this, layoutRes);
    }

    public ViewDataBinding bindContentView(@LayoutRes int layoutRes) {
        return bindingInflate(layoutRes);
    }

    /** A fragment saved with putFragment(outState, its simple class name, fragment). */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T getFragment(Bundle savedState, Class<T> type) {
        return (T) getSupportFragmentManager().getFragment(savedState, type.getSimpleName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
