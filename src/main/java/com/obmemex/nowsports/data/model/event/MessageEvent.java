/*
 * An empty class: instances hold no fields, only their type.
 */
package com.obmemex.nowsports.data.model.event;

public class MessageEvent {
}
