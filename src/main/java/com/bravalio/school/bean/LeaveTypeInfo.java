package com.bravalio.school.bean;

/**
 * Only id and name are kept, and the sample's total, remain and useDays are dropped.
 */
public class LeaveTypeInfo {
//    id = 11309b3bcf3841a7bce5f352ef4cad88
//    total = 9.0
//    name = 病假
//    remain = 0.0
//    useDays = 9.0

    public String id;
    public String name;
}
