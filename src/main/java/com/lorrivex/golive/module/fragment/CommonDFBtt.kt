/*
 * Shows a small two-button dialog with a message and reports which button was pressed. create
 * stores the message and label resources in the arguments, onCreate reads them back, and
 * onCreateView binds them to the layout. The callback set through any of the three setters runs
 * before the dialog dismisses itself. The callback lives only in a field, not in the arguments, so
 * a dialog re-created by the system has no callback and its buttons only dismiss it.
 */
package com.lorrivex.golive.module.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.DialogAppCommonBinding
import app.util.DensityUtil

class CommonDFBtt : BaseDFBtt(), View.OnClickListener {
    private var message: String? = null
    @get:StringRes
    private var cancelText = 0
    @get:StringRes
    private var okText = 0
    private var clickListener: ((which: Int) -> Unit) ? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        message = args.getString("message")
        cancelText = args.getInt("cancel")
        okText = args.getInt("ok")
    }

    /**
     * setOnResultCallback and setOnButtonClickListener both forward here, so the last call of any
     * of the three wins.
     */
    fun setClickCallback(onClickListener: (which: Int) -> Unit) {
        clickListener = onClickListener
    }

    fun setOnResultCallback(onResult: (which: Int) -> Unit) = setClickCallback(onResult)

    fun setOnButtonClickListener(onClick: (which: Int) -> Unit) = setClickCallback(onClick)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<DialogAppCommonBinding>(inflater, R.layout.dialog_app_common, container, false)
        binding.setClickListener(this)
        binding.tvContent.text = message
        binding.tvCancel.setText(cancelText)
        binding.tvOk.setText(okText)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window
        if (window != null) {
            // The window is sized to 281 by 130 dp in onStart, when it exists. A null dialog or
            // window skips the styling.
            window.setLayout(
                DensityUtil.dp2px(281),
                DensityUtil.dp2px(130))
        }
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_white_5dp)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                // OK passes BUTTON_POSITIVE (-1) and cancel passes BUTTON_NEGATIVE (-2). If no
                // callback is set, the button only dismisses the dialog.
                clickListener?.invoke(DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
            R.id.tv_cancel -> {
                clickListener?.invoke(DialogInterface.BUTTON_NEGATIVE)
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(message: String?, @StringRes cancelRes: Int, @StringRes okRes: Int): CommonDFBtt =
            create(message, cancelRes, okRes)

        @JvmStatic
        fun create(message: String?, @StringRes cancelRes: Int, @StringRes okRes: Int): CommonDFBtt {
            val df = CommonDFBtt()
            val bundle = Bundle()
            bundle.putString("message", message)
            // A label of 0 falls back to the platform's cancel or OK string. Example: create(msg,
            // 0, R.string.ok) shows the system cancel text.
            bundle.putInt("cancel", if (cancelRes == 0) android.R.string.cancel else cancelRes)
            bundle.putInt("ok", if (okRes == 0) android.R.string.ok else okRes)
            df.arguments = bundle
            return df
        }
    }
}
