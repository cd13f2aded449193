/*
 * Serializable record of one vehicle passage: its time, channel name, plate number and photo URL.
 */
package com.galvavia.school.bean

import java.io.Serializable

class CarDetailBean:Serializable{
    var createTime: String = ""         //时间
    var channelName: String = ""        //通道名称
    var carNumber: String = ""          //车牌号
    var photoUrl: String = ""           //车辆照片

}
