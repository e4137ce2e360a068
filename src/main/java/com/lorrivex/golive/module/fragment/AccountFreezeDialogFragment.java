/*
 * Shows a dialog whose text combines an index passed in the arguments with a contact's WeiXin
 * value fetched from ApiService, with one button that copies that value and one that closes the
 * dialog. onCreateView inflates the layout and sets the window background. onViewCreated then
 * reads the index, binds the buttons and starts the fetch. When the fetch succeeds,
 * onContactLoaded stores the contact and fills the text. Until then contact stays null, so the
 * copy button does nothing.
 */
package com.lorrivex.golive.module.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import api.ApiService;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.CustomContact;
import com.rxjava.rxlife.RxLife;

import app.toast.ToastUtil;

public class AccountFreezeDialogFragment extends BaseDFBtt implements View.OnClickListener {
    View rootView;
    /**
     * Read from the "by_letter_idx" argument in onViewCreated, and 0 if that key is absent.
     */
    private long byLetterIdx;

    private TextView contentText;
    private Button knowButton;
    private Button appealButton;
    /**
     * Null until the fetch succeeds; onClick checks it before copying.
     */
    private CustomContact contact;

    private void loadContact(final long idx) {
        // RxLife.asOnMain ties the subscription to this fragment's lifecycle and delivers the
        // result on the main thread, so onContactLoaded can touch views. The idx is passed through
        // the lambda rather than read from the field.
        ApiService.getInstance().fetchContact(1L).to(RxLife.asOnMain(this)).subscribe(contact -> onContactLoaded(idx, contact));
    }

    private void bindViews(final View view) {
        contentText = view.findViewById(R.id.bl_content);
        knowButton = view.findViewById(R.id.bl_know);
        appealButton = view.findViewById(R.id.bl_appeal);
        // Both buttons share one listener, and onClick tells them apart by view id.
        knowButton.setOnClickListener(this);
        appealButton.setOnClickListener(this);
    }

    private void onContactLoaded(final long idx, final CustomContact contact) throws Throwable {
        this.contact = contact;
        showFreezeContent(idx, contact.getName(), this.contact.getWeiXin());
    }

    private void showFreezeContent(final long idx, final String name, final String weiXin) {
        // The bl_content format string gets the index as text first and the WeiXin value second;
        // the name argument is not used in the text.
        contentText.setText(getString(R.string.bl_content, String.valueOf(idx), weiXin));
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.bl_appeal) {
            // The appeal button copies the contact's WeiXin, once loaded, as plain text under the label
            // "text".
            if (contact == null) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("text", contact.getWeiXin()));
            ToastUtil.show(R.string.copy_weixin_success);
        } else if (id == R.id.bl_know) {
            // BaseDFBtt.dismiss uses dismissAllowingStateLoss, so closing works even after state
            // is saved.
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_by_letter, container, false);
        // Runs after BaseDFBtt.onCreateDialog has set a transparent background, so this drawable
        // replaces it.
        getDialog().getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shape_user_dialog));
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments.
        byLetterIdx = requireArguments().getLong("by_letter_idx");
        bindViews(view);
        loadContact(byLetterIdx);
    }
}
