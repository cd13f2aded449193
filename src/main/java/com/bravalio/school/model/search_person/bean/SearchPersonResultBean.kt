/*
 * Mutable data holder for one person-search result: school and student ids, name, grade,
 * similarity, image URL and a unique person id, all nullable and defaulting to null.
 */
package com.bravalio.school.model.search_person.bean

data class SearchPersonResultBean(  var schId: String? = null,
                                     var stuId: String? = null,
                                     var stuName: String? = null,
                                     var grade: String? = null,

    /**
     * 相似度.
     */
    var similarity: String? = null,

    var imageUrl: String? = null,

    /**
     * 唯一标识符
     */
    var personUuid: String? = null)
