package com.bravalio.school.bean;

/**
 * A visitor request as the home feed lists it: the same record as MyGuest.
 */
public class GuestBookList extends MyGuest {
}
