/*
 * Empty class whose instances carry no data beyond their type.
 */
package com.travel.boast.traboa.entity.event;

public class UserEvent {
}
