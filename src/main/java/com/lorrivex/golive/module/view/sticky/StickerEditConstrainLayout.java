/*
 * Editing panel for the sticker text. On inflation it loads the saved text into the EditText with
 * the cursor at the end. When the IME reports Done, it stores the text in SpUtil under the same
 * key the sticker views read, then posts NoticePagerEvent(-1, 2) on EventBus. Empty input shows a
 * hint toast and saves nothing.
 */
package com.lorrivex.golive.module.view.sticky;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.NoticePagerEvent;
import com.lorrivex.golive.bean.SubBean;

import org.greenrobot.eventbus.EventBus;

import app.util.SpUtil;

import app.toast.ToastUtil;

/**
 * 贴纸页面编辑 view
 */
public class StickerEditConstrainLayout extends ConstraintLayout {

    /**
     * Public, so other code can read or act on the input directly.
     */
    public EditText editText;

    public StickerEditConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerEditConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        this.editText = this.findViewById(R.id.et_text);
        //读取文字
        this.loadText();

        // Routes IME actions to the handler below.
        this.editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    //输入监听
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            //保存对应内容
            this.saveText(false);
        }
        // Returning false leaves the IME's default handling of the action in place.
        return false;
    }

    /**
     * 保存文字
     * @param fromEditor true：只保存；false：保存后通知主页
     */
    public void saveText(boolean fromEditor) {
        if(this.editText == null) {
            return;
        }
        // Only a zero-length string is rejected; whitespace-only text is saved.
        if(TextUtils.isEmpty(this.editText.getText().toString())){
            ToastUtil.show(
                    this.getContext().getString(R.string.sticker_input_hint));
            return;
        }
        //保存对应内容
        SpUtil.putString(
                SubBean.get().getIdx()+"sticker_text",
                this.editText.getText().toString());
        // Callers passing true store the text without the event.
        if(!fromEditor) {
            //通知主页自动跳回更新界面
            EventBus.getDefault().post(
                    new NoticePagerEvent(-1, 2));
        }
    }


    /**
     * 读取文字
     */
    public void loadText() {
        //读取文字
        String content = SpUtil.getString(
                SubBean.get().getIdx()+"sticker_text",
                this.getContext().getString(R.string.sticker_default_text));
        this.editText.setText(content);
        // Puts the cursor after the loaded text.
        this.editText.setSelection(this.editText.getText().length());
    }

    /**
     * 完成 child 布局
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //初始化控件
        this.initViews();
    }
}
