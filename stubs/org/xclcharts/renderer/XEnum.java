// Stand-in for the XCLCharts library (not served by any registry): the enums the dial chart of view/YiBiaoPan uses.
package org.xclcharts.renderer;

public class XEnum {

    /** Shape of the dial pointer; without a style the pointer is a plain line. */
    public enum PointerStyle {
        TRIANGLE
    }

    /** Where a text of the plot's attribute info stands, seen from the dial's centre. */
    public enum Location {
        LEFT
    }
}
