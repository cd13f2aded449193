/*
 * Declares no fields or methods, so only the type itself carries meaning.
 */
package com.bravalio.school.event;

public class HomeModuleTopUpdateEvent {
}
