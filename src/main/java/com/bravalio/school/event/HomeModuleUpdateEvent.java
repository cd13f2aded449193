/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package com.bravalio.school.event;

public class HomeModuleUpdateEvent {
}
