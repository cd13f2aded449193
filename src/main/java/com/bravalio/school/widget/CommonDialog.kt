/*
 * Shows a message with a confirm and a cancel button, using the MyDialog theme unless another
 * theme is passed. onCreate sets the layout and wires both buttons. The views are looked up
 * lazily, so setContent and setBtnText need the dialog to have been created already, for example
 * after show().
 */
package com.bravalio.school.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import androidx.appcompat.widget.AppCompatTextView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.bravalio.school.R

class CommonDialog : Dialog {

    constructor(context: Context) : this(context, R.style.MyDialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    private var listener: ClickButtonListener? = null
    /**
     * lazy keeps the result of the first lookup, so the first access has to come after
     * setContentView in onCreate.
     */
    private val tvContent by lazy { findViewById<AppCompatTextView>(R.id.tv_content) }
    private val btnGo by lazy { findViewById<QMUIRoundButton>(R.id.btn_go) }
    private val btnDismiss by lazy { findViewById<QMUIRoundButton>(R.id.btn_dismiss) }

    interface ClickButtonListener {
        fun go()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)

        btnGo.setChangeAlphaWhenPress(true)
        btnDismiss.setChangeAlphaWhenPress(true)
        btnDismiss.text = "取消"

        initListener()
    }

    fun setBtnText(txt: String) {
        // An empty string leaves the button text from the layout in place.
        if (txt.isNotEmpty()) {
            btnGo.text = txt
        }
    }

    fun setContent(msg: String) {
        tvContent.text = msg
    }

    fun setContent(msgHtml: Spanned) {
        tvContent.text = msgHtml
    }

    private fun initListener() {
        btnGo.setOnClickListener {
            // When a listener is set, go() runs and this handler does not dismiss the dialog, so
            // the listener has to close it itself.
            listener.let { listener ->
                if (listener == null) {
                    dismiss()
                } else {
                    listener?.go()
                }
            }
        }

        btnDismiss.setOnClickListener { dismiss() }
    }

    fun addListener(listener: ClickButtonListener) {
        this.listener = listener
    }

}
