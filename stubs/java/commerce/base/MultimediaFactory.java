package java.commerce.base;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Stand-in for the host framework's MultimediaFactory: loads the pictures of a collection from
 * the class path.
 */
public class MultimediaFactory {
    /**
     * The picture collection/name.png, or null when there is none.
     */
    public Image getImage(String collection, String name) {
        URL url = MultimediaFactory.class.getResource("/" + collection + "/" + name + ".png");
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }
}
