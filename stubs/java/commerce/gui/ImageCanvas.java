package java.commerce.gui;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Stand-in for the host framework's ImageCanvas: a Canvas that shows one image, sized
 * to it.
 */
public class ImageCanvas extends Canvas {
    private Image image;

    public ImageCanvas(Image image) {
        this.image = image;
        setSize(image.getWidth(this), image.getHeight(this));
    }

    public void paint(Graphics g) {
        g.drawImage(image, 0, 0, this);
    }
}
