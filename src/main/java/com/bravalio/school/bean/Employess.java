package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * 部门员工信息
 */

public class Employess implements Serializable {
    //	员工id
    public String id;
    //	员工姓名
    public String name;
    //	员工性别
    public String sex;

}
