/*
 * Empty class with no fields; only its type carries any meaning.
 */
package com.galvavia.school.event;

public class HomeCloseEvent {
}
