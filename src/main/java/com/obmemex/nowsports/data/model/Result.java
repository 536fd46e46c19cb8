/*
 * Four outcome values: win, loss, draw and an error case.
 */
package com.obmemex.nowsports.data.model;

public enum Result {
    WIN,
    LOST,
    DRAW,
    ERROR
}
