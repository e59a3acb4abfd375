/*
 * Stand-in for the Android port of iText's harmony.java.awt.Color (not served): the JVM's
 * java.awt.Color under that name, so that Color.BLUE reaches iText 2.1.7's Image.setBorderColor.
 */
package harmony.java.awt;

public class Color extends java.awt.Color {

    /**
     * Only BLUE is redeclared with this type, unlike the port's full set of colours.
     */
    public static final Color BLUE = new Color(0, 0, 255);

    public Color(int r, int g, int b) {
        super(r, g, b);
    }
}
