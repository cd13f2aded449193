package com.bravalio.school.getui

import com.igexin.sdk.PushService

/**
 * 继承个推SDK内置的[PushService]，供应用自身使用。
 */
class GeTuiPushService : PushService()
