package java.commerce.gui.gfx.txt;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Stand-in for the host framework's TextDraw: draws text of several lines into a box.
 */
public class TextDraw {
    /**
     * Draws each line of text, split at '\n', from the top left corner of box moved by the
     * insets, each line fm.getHeight() + lineGap below the one before.
     */
    public static void drawString(Graphics g, FontMetrics fm, String text, Rectangle box, int xInset, int yInset, int lineGap) {
        int y = box.y + yInset + fm.getAscent();
        for (String line : text.split("\n", -1)) {
            g.drawString(line, box.x + xInset, y);
            y += fm.getHeight() + lineGap;
        }
    }
}
