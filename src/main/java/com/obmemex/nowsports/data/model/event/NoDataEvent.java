/*
 * Empty class with no fields; only its type tells instances apart.
 */
package com.obmemex.nowsports.data.model.event;

public class NoDataEvent {
}
