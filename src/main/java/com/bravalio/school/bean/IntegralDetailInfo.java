package com.bravalio.school.bean;

public class IntegralDetailInfo {

//    id = 97
//    createTime = 2016-07-15 17:45:17
//    userId = 879
//    integral = 1
//    type = INCOME
//    modelId = 11
//    modelName = daren
//    content =
//    status = T

    public String id;
    public String createTime;
    public String userId;
    /**
     * Only integral is an int, while type and status are text flags such as INCOME and T.
     */
    public int integral;
    public String type;
    public String modelId;
    public String modelName;
    public String content;
    public String status;
}
