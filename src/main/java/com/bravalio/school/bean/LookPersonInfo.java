package com.bravalio.school.bean;

import java.io.Serializable;

/**
 * id is a UUID-form string in the sample, so keep it as text.
 */
public class LookPersonInfo implements Serializable {

//    pinyin = qmbw
//    id = 210eb1fa-3b77-429f-9920-07dc9c131602
//    name =

    public String id;
    public String name;
    public String pinyin;
}
