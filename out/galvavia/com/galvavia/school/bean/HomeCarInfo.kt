/*
 * Home-page parking statistics: counts of entries, exits, total passages, cars on site and total
 * cars. Each is an Int that stays 0 until it is set or parsed.
 */
package com.galvavia.school.bean

/**
 * 首页停车信息
 */
class HomeCarInfo: BaseModel {
    override fun toString(): String {
        return "HomeCarInfo(allfrequency=$allfrequency, intofrequency=$intofrequency, " +
                "incar=$incar, outcar=$outcar, outfrequency=$outfrequency, allcar=$allcar)"
    }


    var allfrequency = 0       //出入总次数
    var intofrequency = 0      //入场次数
    var incar = 0              //在园车辆
    var outcar = 0             //离园总次数
    var outfrequency = 0       //出场次数
    var allcar = 0             //车辆总数
}
