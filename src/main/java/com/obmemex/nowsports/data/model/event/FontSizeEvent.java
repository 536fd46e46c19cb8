/*
 * Declares an empty class; an instance carries nothing beyond its type.
 */
package com.obmemex.nowsports.data.model.event;

public class FontSizeEvent {
}
