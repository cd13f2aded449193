/*
 * Builds a QMUI dialog body showing agreement text in which each occurrence of the two bracketed
 * document titles becomes a touchable span. onCreateContent inflates the layout, prepares the
 * span-aware text view and sets the styled text that generateSp returns. Tapping a span starts
 * CommonWebNoHeadActivity with a page address made from the app server base URL, a page name and a
 * timestamp query parameter.
 */
package com.bravalio.school.widget

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.bravalio.school.R
import com.bravalio.school.base.CommonWebNoHeadActivity
import com.bravalio.school.data.BaseAppServerUrl

/**
 * 用户协议弹窗
 */
class AgreementDialogBuilder(context: Context) : QMUIDialogBuilder<AgreementDialogBuilder>(context) {

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, parent as ViewGroup, false)

        val view1 = view.findViewById<QMUISpanTouchFixTextView>(R.id.touch_fix_tv_1)
        // Without this movement method the touchable spans would not receive clicks.
        view1.setMovementMethodDefault()
        view1.setNeedForceEventToParent(true)
        view1.text = generateSp(
            context, view1, "    请您务必审慎阅读、充分理解“用户协议”和“隐私协议”各条款，" +
                "我们需要收集您的设备信息、操作日志等个人信息。您可阅读《服务协议》和《隐私政策》了解详细信息。\n" +
                "    如您同意，请点击“同意并接受”开始接受我们的服务"
        )

        return view
    }

    private fun generateSp(context: Context, tv: TextView, text: String): SpannableString {
        val s = text as CharSequence
        val spannableString = SpannableString(s)
        var startIndex = 0
        // Scans for every occurrence of the title, starting each search past the previous match,
        // so repeated titles each get their own span.
        while (true) {
            val index = s.indexOf("《服务协议》", startIndex)
            if (index > -1) {
                // The bracketed title is six characters, so the span runs from index up to index +
                // 6, exclusive; a match at 40 covers 40 to 45.
                startIndex = index + 6
                spannableString.setSpan(
                    object : QMUITouchableSpan(
                        tv, R.attr.app_skin_span_normal_text_color,
                        R.attr.app_skin_span_pressed_text_color,
                        R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color
                    ) {
                        override fun onSpanClick(widget: View) {
                            val intent = Intent(context, CommonWebNoHeadActivity::class.java)
                            // The time parameter takes the current milliseconds at click time, so
                            // each tap produces a different URL.
                            intent.putExtra("webUrl", "${BaseAppServerUrl.getAppServerUrl()}agreement-jiao.html?time=${System.currentTimeMillis()}")
                            context.startActivity(intent)
                        }
                    },
                    index, startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                break
            }
        }
        // Reset so the second title is searched from the start of the text.
        startIndex = 0
        while (true) {
            val index = s.indexOf("《隐私政策》", startIndex)
            if (index > -1) {
                startIndex = index + 6
                spannableString.setSpan(
                    object : QMUITouchableSpan(
                        tv, R.attr.app_skin_span_normal_text_color,
                        R.attr.app_skin_span_pressed_text_color,
                        R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color
                    ) {
                        override fun onSpanClick(widget: View) {
                            val intent = Intent(context, CommonWebNoHeadActivity::class.java)
                            intent.putExtra("webUrl", "${BaseAppServerUrl.getAppServerUrl()}privacy-jiao.html?time=${System.currentTimeMillis()}")
                            context.startActivity(intent)
                        }
                    }, index, startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                // This is the method's only exit; it runs once no further privacy title is found,
                // after both loops have added their spans.
                return spannableString
            }
        }
    }
}
