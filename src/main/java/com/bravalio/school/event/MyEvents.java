/*
 * Carries a message string together with a list of TypeRateList items, both held in public fields
 * that the constructor fills.
 */
package com.bravalio.school.event;

import com.bravalio.school.model.qs_score.bean.TypeRateList;

import java.util.List;

public class MyEvents {
    public String msg;
    public List<TypeRateList> mTypeRateListList;
    public  MyEvents(String msg,List<TypeRateList> mTypeRateListList){
        this.msg=msg;
        this.mTypeRateListList = mTypeRateListList;
    }
}
