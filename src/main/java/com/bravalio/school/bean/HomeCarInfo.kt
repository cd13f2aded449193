/*
 * Holds six mutable integer counts, each defaulting to zero until assigned.
 */
package com.bravalio.school.bean

class HomeCarInfo : BaseModel {
    var allfrequency = 0
    var intofrequency = 0
    var incar = 0
    var outcar = 0
    var outfrequency = 0
    var allcar = 0

    /**
     * Prints all six counts by name.
     */
    override fun toString(): String {
        return "HomeCarInfo(allfrequency=$allfrequency, intofrequency=$intofrequency, incar=$incar, outcar=$outcar, outfrequency=$outfrequency, allcar=$allcar)"
    }


}
