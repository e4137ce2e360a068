package com.lorrivex.golive.module.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.UserAgreementDfBinding
import com.lorrivex.golive.module.activity.WebViewActivity
import com.lorrivex.golive.net.BtBaseUrl
import app.util.SpUtil

/**
 * Des:用户协议
 */
class UserAgreementDFBtt : BaseDFBtt(), View.OnClickListener {
    private lateinit var binding: UserAgreementDfBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog cannot be closed by back or an outside touch. The user must agree, or
        // decline, which ends the process.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_agreement_df, container, false)
        binding.setClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val privacyContent = getString(R.string.user_agreement_content)
        val span = SpannableString(privacyContent)

        //设置用户协议部分点击事件
        var startIndex = privacyContent.indexOf("用户协议")
        // indexOf returns -1 when the keyword is absent from the string resource. In that case no
        // link is added.
        if (startIndex != -1) {
            val blueSpan = ForegroundColorSpan(Color.parseColor("#2C89FF"))
            // The range starts one character before the four-character keyword and ends one
            // character after it. A keyword at index 10 colours 9 to 14. The keyword therefore
            // must not be the first character and must have a character after it.
            span.setSpan(blueSpan, startIndex - 1, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.startWithUrl(
                        activity,
                        BtBaseUrl.getLives("/Html/Agreement.html") + "?menuType=0"
                    )
                }

                // super is not called, so ClickableSpan's default link colour is not applied. The
                // blue ForegroundColorSpan shows with an underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, startIndex - 1, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //设置隐私协议部分点击事件
        startIndex = privacyContent.indexOf("隐私协议")
        if (startIndex != -1) {
            val blueSpan = ForegroundColorSpan(Color.parseColor("#2C89FF"))
            // Same six-character range rule as the agreement link above.
            span.setSpan(blueSpan, startIndex - 1, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.startWithUrl(activity, "/api/Home/privacy?menuType=0")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, startIndex - 1, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.contentText.text = span
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_agree -> {
                // Agreeing stores the flag under "user_agreement" before closing.
                SpUtil.putBoolean("user_agreement", true)
                dismiss()
            }
            R.id.tv_no_agree -> {
                Process.killProcess(Process.myPid())
            }
        }
    }
}
