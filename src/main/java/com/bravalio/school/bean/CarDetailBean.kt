package com.bravalio.school.bean

import java.io.Serializable

class CarDetailBean: Serializable {
    var createTime:String = ""//时间
    var channelName:String = ""//地址
    var carNumber:String = ""//车牌
    var photoUrl:String = ""//照片
    var states:String = ""//状态
    var acrossTime:String = ""//耗时

    /**
     * This is the only constructor; every field starts as an empty string.
     */
    constructor()
}
