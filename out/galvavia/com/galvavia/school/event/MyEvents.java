/*
 * Pairs a message string with a list of TypeRateList items; both are public fields set by the
 * constructor and can be reassigned later.
 */
package com.galvavia.school.event;

import com.galvavia.school.model.qs_score.bean.TypeRateList;

import java.util.List;

public class MyEvents {
    public MyEvents(String msg, List<TypeRateList> mTypeRateListList) {
        this.msg = msg;
        this.mTypeRateListList = mTypeRateListList;
    }

    public String msg;

    public List<TypeRateList> mTypeRateListList;
}
