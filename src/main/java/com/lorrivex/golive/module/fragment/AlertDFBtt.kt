/*
 * Shows a confirmation dialog with a message and two buttons, and reports which button was pressed
 * to a callback before it closes. The factory methods store the message and the two button text
 * resource ids in the fragment arguments. onCreate reads these values back and onCreateView writes
 * them into the bound layout. The click callback is kept only in a field, not in the arguments, so
 * it must be set on each instance. onStart sets the dialog window to a fixed width.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.AlertDfBinding
import app.util.DensityUtil

class AlertDFBtt : BaseDFBtt(), View.OnClickListener {

    private var message : String? = null
    private var cancelText = 0
    private var okText = 0
    /**
     * Called with BUTTON_CANCEL or BUTTON_OK; its return value is ignored.
     */
    private var onButtonClickListener : ((Int) -> Any?)? = null

    fun setOnButtonClickListener(onClickListener : (Int) -> Any?){
        onButtonClickListener = onClickListener
    }

    // Reports the pressed button to the listener, then closes the dialog.
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_cancel->{
                onButtonClickListener?.invoke(BUTTON_CANCEL)
                dismiss()
            }
            R.id.tv_ok->{
                onButtonClickListener?.invoke(BUTTON_OK)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was not built through one of the factory
        // methods.
        val args = requireArguments()
        message = args.getString(KEY_MESSAGE)
        cancelText = args.getInt(KEY_CANCEL)
        okText = args.getInt(KEY_OK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: AlertDfBinding = DataBindingUtil.inflate(inflater,R.layout.alert_df,container,false)
        // Sets this fragment as the binding's click listener so that button taps reach onClick.
        binding.setClickListener(this)
        binding.messageText.text = message
        // The stored values are string resource ids, so the Int overload of setText resolves them.
        binding.tvCancel.setText(cancelText)
        binding.confirmText.setText(okText)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog, and the window setup is
        // skipped in that case.
        val dialog = dialog ?: return
        val window = dialog.window
        // 270 dp is converted to pixels for the width, while the height wraps the content.
        window?.setLayout(DensityUtil.dp2px(270F), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(R.drawable.bg_white_6dp);
    }

    companion object Factory {
        private const val KEY_MESSAGE = "message"
        private const val KEY_CANCEL = "cancel"
        private const val KEY_OK = "ok"
        /**
         * These values match the Android DialogInterface constants BUTTON_NEGATIVE (-2) and
         * BUTTON_POSITIVE (-1).
         */
        const val BUTTON_CANCEL = -2;
        const val BUTTON_OK = -1;

        @JvmStatic
        fun newInstance(message: String): AlertDFBtt {
            return create(message)
        }

        @JvmStatic
        fun forMessage(message: String): AlertDFBtt = create(message)

        /**
         * forButtons("Leave?", 0, R.string.x) keeps R.string.x for ok and stores
         * android.R.string.cancel for cancel.
         */
        @JvmStatic
        fun forButtons(message: String, cancelText: Int, ok: Int): AlertDFBtt = create(message, cancelText, ok)

        // A text id of 0 falls back to the system cancel/ok strings.
        @JvmStatic
        fun create(message: String, cancelText: Int = 0, ok: Int = 0): AlertDFBtt {
            val bottomSheetDialogFragment = AlertDFBtt()
            val bundle = Bundle()
            bundle.putString(KEY_MESSAGE, message)
            bundle.putInt(KEY_CANCEL, if (cancelText == 0) android.R.string.cancel else cancelText)
            bundle.putInt(KEY_OK, if (ok == 0) android.R.string.ok else ok)

            bottomSheetDialogFragment.arguments = bundle
            return bottomSheetDialogFragment
        }
    }
}
