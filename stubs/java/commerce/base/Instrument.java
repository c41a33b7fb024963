package java.commerce.base;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;

/**
 * Stand-in for the host framework's Instrument: a payment instrument that the host stores in a
 * DataStore, so it serializes.
 */
public interface Instrument extends java.io.Serializable {
    public String getDescription();
    public void setDescription(String desc);
    public String getContext();
    public String getType();
    public String getName();
    public void setName(String s);

    public Component getVisualRepresentation(MultimediaFactory source, Dimension wantedSize);
    public Image getSimpleGraphic(MultimediaFactory source, Dimension wantedSize);
}
