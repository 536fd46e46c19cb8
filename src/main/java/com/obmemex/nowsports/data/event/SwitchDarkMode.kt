/*
 * Holds one mutable boolean flag, which is set when the event object is constructed.
 */
package com.obmemex.nowsports.data.event

public class SwitchDarkMode {
    public var isSwitchDarkMode = false

    public constructor(isSwitchDarkMode: Boolean) {
        this.isSwitchDarkMode = isSwitchDarkMode
    }
}
