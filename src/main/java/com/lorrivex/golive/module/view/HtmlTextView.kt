/*
 * Shows HTML text whose links are drawn in the theme's dark color with no underline. A tap on a
 * link goes to the callback passed to showHtml, or to UrlRouter when there is none. parseHtml
 * turns the markup into spans, and applyClickableSpan lays a ClickableSpan over each link's range
 * with the same flags, so text must go through showHtml for this handling.
 */
package com.lorrivex.golive.module.view

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.util.UrlRouter
import com.lorrivex.golive.R

class HtmlTextView : AppCompatTextView {

    private var clickCallback: ((String)->Unit)? = null

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    private fun parseHtml(html: String): CharSequence {
        val fromHtml = Html.fromHtml(html)
        val ssb = SpannableStringBuilder(fromHtml)

        // Only link spans produced by the HTML parse are covered here; links added later by
        // autolinking don't go through the callback.
        val spans = ssb.getSpans(0, fromHtml.length, URLSpan::class.java)
        for (span in spans) {
            applyClickableSpan(ssb, span)
        }
        return ssb
    }

    private fun applyClickableSpan(ssb: SpannableStringBuilder, span: URLSpan) {
        val start = ssb.getSpanStart(span)
        val end = ssb.getSpanEnd(span)
        val flags = ssb.getSpanFlags(span)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (clickCallback!= null){
                    clickCallback?.invoke(span.url)
                }else{
                    UrlRouter.openUrl(context, span.url)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.theme_color_dark)
            }
        }, start, end, flags)
    }

    fun showHtmlRes(@StringRes resId: Int, callback: ((String) -> Unit)? = null) {
        val text = context.getString(resId)
        showHtml(text, callback)
    }

    fun showHtml(html: String, callback: ((String) -> Unit)? = null) {
        // Each call replaces the stored callback, so the setHtmlText overloads, which pass none,
        // send later taps back to UrlRouter.
        clickCallback = callback
        // The mask is set before setText because TextView applies autolinking at the moment text
        // is set.
        setAutoLinkMask(Linkify.ALL)
        setText(parseHtml(html))
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setHtmlText(@StringRes resId: Int) {
        showHtmlRes(resId)
    }

    fun setHtmlText(html: String) {
        showHtml(html)
    }
}
