/*
 * Builds the privacy-agreement dialog body: onCreateContent inflates the layout and sets the
 * notice text through generateSp, which makes each 《服务协议》 and 《隐私政策》 a touchable span that opens
 * CommonWebNoHeadActivity with its page URL in the webUrl extra.
 */
package com.galvavia.school.widget

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.galvavia.school.R
import com.galvavia.school.base.CommonWebNoHeadActivity
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView

//隐私政策的弹窗
class AgreementDialogBuilder(context: Context) : QMUIDialogBuilder<AgreementDialogBuilder>(context) {
    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        val headView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, parent, false)

        val touchFixTv1 = headView.findViewById<QMUISpanTouchFixTextView>(R.id.touch_fix_tv_1)
        // The spans set below react to taps only through this movement method, and taps outside
        // them are forwarded to the parent view.
        touchFixTv1.setMovementMethodDefault()
        touchFixTv1.setNeedForceEventToParent(true)



        // Each bracketed title must match the markers searched for in generateSp exactly, or no
        // link is created for it.
        val text1 = "    请您务必审慎阅读、充分理解“用户协议”和“隐私协议”各条款，我们需要收集您的设备信息、操作日志等个人信息。您可阅读《服务协议》和《隐私政策》了解详细信息。\n" +
                "    如您同意，请点击“同意并接受”开始接受我们的服务"
        touchFixTv1.text = generateSp(context, touchFixTv1, text1)

        return headView
    }

    private fun generateSp(context: Context, tv: TextView, source: String): SpannableString {
        val msp = SpannableString(source)
        var i = 0
        // indexOf writes the match start into i, and the loop ends when it returns -1, so a
        // missing marker adds no span.
        while (source.indexOf("《服务协议》", i,false).also { i = it } > -1) {
            val startP = i
            // 6 is the marker's length, so the span covers the whole title and the next search
            // starts after it; without this advance the same match repeats forever.
            i += 6
            msp.setSpan(object : QMUITouchableSpan(tv,
                R.attr.app_skin_span_normal_text_color,
                R.attr.app_skin_span_pressed_text_color,
                R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                override fun onSpanClick(widget: View?) {
                    val intent = Intent(context,CommonWebNoHeadActivity::class.java)
                    // The current time in the query makes each click request a distinct URL.
                    intent.putExtra("webUrl", "https://site.example/agreement.html?time=${System.currentTimeMillis()}")
                    context.startActivity(intent)
                }
            }, startP, i, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Reset so the second marker is also searched from the start of the text.
        i = 0
        while (source.indexOf("《隐私政策》", i,false).also { i = it } > -1) {
            val startP = i
            i += 6
            msp.setSpan(object : QMUITouchableSpan(tv,
                R.attr.app_skin_span_normal_text_color,
                R.attr.app_skin_span_pressed_text_color,
                R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                override fun onSpanClick(widget: View?) {
                    val intent = Intent(context,CommonWebNoHeadActivity::class.java)
                    intent.putExtra("webUrl", "https://site.example/privacy.html?time=${System.currentTimeMillis()}")
                    context.startActivity(intent)
                }
            }, startP, i, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return msp

    }

}
