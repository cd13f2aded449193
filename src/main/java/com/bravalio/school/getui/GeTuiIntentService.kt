/*
 * Receives callbacks from the push SDK's background service and mostly logs them under the tag
 * "intentSer". Every override calls super first and then works only on its own arguments, since
 * the class holds no state. Incoming message data gets a feedback acknowledgement when its message
 * id contains an underscore. Command results are routed by their action code to private helpers.
 * Each helper turns the result code into a string resource and logs the resolved text.
 */
package com.bravalio.school.getui

import android.content.Context
import android.util.Log

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.FeedbackCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.bravalio.school.R

/**
 * The service keeps no fields, so the SDK may invoke these callbacks in any order or repeatedly
 * without one call affecting another.
 */
class GeTuiIntentService : GTIntentService() {

    override fun onReceiveServicePid(context: Context?, pid: Int) {
        super.onReceiveServicePid(context, pid)
        Log.e("intentSer", "GT_onReceiveServicePid -> $pid")
    }

    /**
     * 当收到Cid回复后，会执行这一步
     *
     * @param context  上下文对象
     * @param clientId 新的ClientId
     */
    override fun onReceiveClientId(context: Context?, clientId: String?) {
        super.onReceiveClientId(context, clientId)
        Log.e(
            "intentSer",
            "GT_onReceiveClientId -> clientid = $clientId"
        )
    }

    /**
     * 当收到消息后，会走这一步，包括透传消息、通知消息
     *
     * @param context 上下文对象
     * @param msg     [GTTransmitMessage]
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        super.onReceiveMessageData(context, msg)
        Log.e("intentSer", "GT_onReceiveMessageData -> $msg")
        // A null message turns every id into an empty string, so the underscore check and the log
        // below need no null handling. Only the payload stays nullable.
        val appid = msg?.appid ?: ""
        val taskId = msg?.taskId ?: ""
        val messageId = msg?.messageId ?: ""
        val payload = msg?.payload
        val pkgName: String = msg?.pkgName ?: ""
        val cid = msg?.clientId ?: ""

        // Kotlin's String(ByteArray) decodes as UTF-8. A null payload leaves payloadData null and
        // logs "null" here.
        var payloadData = payload?.let { String(it) }
        Log.d("intentSer", "receiver payload = $payloadData")

        Log.d(
            "intentSer",
            """
                onReceiveMessageData -> appid = $appid
                taskid = $taskId
                messageid = $messageId
                pkg = $pkgName
                cid = $cid
                """.trimIndent()
        )

        // 发送上行消息结果反馈
        // 消息id规则：消息类型_消息id，例如：wake_123456
        // taskid 原数据返回
        if (messageId.contains("_")) {
            // The task id and message id are sent back unchanged, with the fixed code 60002. A
            // message with a null or empty id, such as "", has no underscore and gets no feedback.
            // The boolean result only chooses the log text and is not retried.
            val sendFeedbackMessage = PushManager.getInstance().sendFeedbackMessage(
                context,
                taskId, messageId, 60002
            )

            Log.d(
                "intentSer", "call sendFeedbackMessage = " +
                        if (sendFeedbackMessage) "success" else "failed"
            )
        }
        // The null case is logged at error level so a missing payload stands out from the
        // debug-level lines around it.
        if (payload == null) {
            Log.e("intentSer", "receiver payload = null")
        } else {
            val data = String(payload)
            Log.d("intentSer", "receiver payload = $data")
        }
        Log.d(
            "intentSer",
            "----------------------------------------------------------------------------------------------"
        )
    }

    /**
     * 离线上线通知
     *
     * @param context 上下文对象
     * @param online  true为在线，false为离线
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        super.onReceiveOnlineState(context, online)
        Log.e("intentSer", "GT_onReceiveOnlineState -> 离线上线通知 = $online")
    }

    /**
     * 当某条命令下发成功后，会收到这个回调方法，具体参考[GTCmdMessage]类
     *
     * @param context 上下文对象
     * @param cmdMsg  包含了回调信息的实例对象
     */
    override fun onReceiveCommandResult(context: Context?, cmdMsg: GTCmdMessage?) {
        super.onReceiveCommandResult(context, cmdMsg)
        Log.e("intentSer", "GT_onReceiveCommandResult -> $cmdMsg")

        // A null command maps to -1, which lands in the empty branch, so nothing is dispatched.
        // Each cast assumes the SDK delivers the matching subclass for that action code. A
        // different subclass would throw ClassCastException here.
        when (cmdMsg?.action ?: -1) {
            10009 -> setTagResult(cmdMsg as SetTagCmdMessage)
            10010 -> {
                Log.e("intentSer", "GT_onReceiveCommandResult -> 绑定别名回执")
                bindAliasResult(cmdMsg as BindAliasCmdMessage)
            }
            10011 -> unbindAliasResult(cmdMsg as UnBindAliasCmdMessage)
            10006 -> feedbackResult(cmdMsg as FeedbackCmdMessage)
            else -> {

            }
        }
    }

    /**
     * 通知到达时会触发这个回调
     *
     * @param context 上下文对象
     * @param msg     [GTNotificationMessage]对象实例
     */
    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        super.onNotificationMessageArrived(context, msg)

        Log.d(
            "intentSer",
            """
                GT_onNotificationMessageArrived -> appid = ${msg?.appid}
                taskid = ${msg?.taskId}
                messageid = ${msg?.messageId}
                pkg = ${msg?.pkgName}
                cid = ${msg?.clientId}
                title = ${msg?.title}
                content = ${msg?.content}
                """.trimIndent()
        )

        // Whether push is turned on only selects the log line. The notification itself is neither
        // suppressed nor changed.
        val isOnline = PushManager.getInstance().isPushTurnedOn(context)
        if (isOnline) {
            //服务打开
            Log.d("intentSer", "GT_onNotificationMessageArrived -> 服务已打开")
        } else {
            //服务关闭
            Log.d("intentSer", "GT_onNotificationMessageArrived -> 服务已关闭")
        }
    }

    /**
     * 通知被点击时触发的方法
     *
     * @param context 上下文对象
     * @param msg     [GTNotificationMessage]对象实例
     */
    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        super.onNotificationMessageClicked(context, msg)

        Log.d(
            "intentSer",
            """
                GT_onNotificationMessageClicked -> appid = ${msg?.appid}
                taskid = ${msg?.taskId}
                messageid = ${msg?.messageId}
                pkg = ${msg?.pkgName}
                cid = ${msg?.clientId}
                title = ${msg?.title}
                content = ${msg?.content}
                """.trimIndent()
        )
    }

    /**
     * The code is converted with toInt() and looked up in the tag table. For example, 20004
     * selects R.string.add_tag_error_unbind. Any code not listed uses the same resource as 20005.
     */
    private fun setTagResult(setTagCmdMsg: SetTagCmdMessage) {
        val sn = setTagCmdMsg.sn
        val code = setTagCmdMsg.code
        val text: Int
        text = when (code.toInt()) {
            0 -> R.string.add_tag_success
            20001 -> R.string.add_tag_error_count
            20002 -> R.string.add_tag_error_frequency
            20003 -> R.string.add_tag_error_repeat
            20004 -> R.string.add_tag_error_unbind
            20005 -> R.string.add_tag_unknown_exception
            20006 -> R.string.add_tag_error_null
            20008 -> R.string.add_tag_error_not_online
            20009 -> R.string.add_tag_error_black_list
            20010 -> R.string.add_tag_error_exceed
            20011 -> R.string.add_tag_error_tagIllegal
            else -> R.string.add_tag_unknown_exception
        }
        // The resource id is resolved through the service's own resources, so the logged text
        // follows the device locale.
        Log.d("intentSer", "settag result sn = $sn, code = $code, text = ${resources.getString(text)}")
    }

    /**
     * Uses the same lookup scheme as setTagResult with the 300xx alias codes. For example, 30005
     * selects bind_alias_error_cid_lost, and unlisted codes select bind_alias_unknown_exception.
     */
    private fun bindAliasResult(bindAliasCmdMessage: BindAliasCmdMessage) {
        val sn = bindAliasCmdMessage.sn
        val code = bindAliasCmdMessage.code
        val text: Int
        text = when (code.toInt()) {
            0 -> R.string.bind_alias_success
            30001 -> R.string.bind_alias_error_frequency
            30002 -> R.string.bind_alias_error_param_error
            30003 -> R.string.bind_alias_error_request_filter
            30005 -> R.string.bind_alias_error_cid_lost
            30006 -> R.string.bind_alias_error_connect_lost
            30007 -> R.string.bind_alias_error_alias_invalid
            30008 -> R.string.bind_alias_error_sn_invalid
            else -> R.string.bind_alias_unknown_exception
        }
        Log.d(
            "intentSer", "bindAlias result sn = "
                    + sn + ", code = " + code + ", text = " + resources.getString(text)
        )
    }

    /**
     * Shares bindAliasResult's code table but resolves to the separate unbind_alias_* strings, so
     * the two results can be worded differently.
     */
    private fun unbindAliasResult(unBindAliasCmdMessage: UnBindAliasCmdMessage) {
        val sn = unBindAliasCmdMessage.sn
        val code = unBindAliasCmdMessage.code
        val text: Int
        text = when (code.toInt()) {
            0 -> R.string.unbind_alias_success
            30001 -> R.string.unbind_alias_error_frequency
            30002 -> R.string.unbind_alias_error_param_error
            30003 -> R.string.unbind_alias_error_request_filter
            30005 -> R.string.unbind_alias_error_cid_lost
            30006 -> R.string.unbind_alias_error_connect_lost
            30007 -> R.string.unbind_alias_error_alias_invalid
            30008 -> R.string.unbind_alias_error_sn_invalid
            else -> R.string.unbind_alias_unknown_exception
        }
        Log.d(
            "intentSer", "unbindAlias result sn = "
                    + sn + ", code = " + code + ", text = " + resources.getString(text)
        )
    }

    /**
     * Only logs the feedback receipt. Any nullable field that is absent appears as "null" in the
     * text.
     */
    private fun feedbackResult(feedbackCmdMsg: FeedbackCmdMessage) {
        val appid: String? = feedbackCmdMsg.appid
        val taskId: String? = feedbackCmdMsg.taskId
        val actionId: String? = feedbackCmdMsg.actionId
        val result: String? = feedbackCmdMsg.result
        val timestamp: Long = feedbackCmdMsg.timeStamp

        Log.d(
            "intentSer",
            """
     onReceiveCommandResult -> appid = $appid
     taskid = $taskId
     actionid = $actionId
     result = $result
     cid = ${feedbackCmdMsg.clientId}
     timestamp = $timestamp
     """.trimIndent()
        )
    }
}
