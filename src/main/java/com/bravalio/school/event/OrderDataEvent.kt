/*
 * Carries a nullable class id and date, both mutable after construction.
 */
package com.bravalio.school.event

class OrderDataEvent(var classId: String?, var date: String?) {
}
