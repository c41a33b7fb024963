package java.commerce.base;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Panel;

/**
 * Stand-in for the host framework's InstrumentAdministration: what the host asks of the
 * administration class that a cassette registers for an instrument type.
 */
public interface InstrumentAdministration {
    public Panel getNewInstrumentPanel(DataStore _putItHere, MultimediaFactory _mediaProducer, Dimension wantedSize);
    public Panel getInstrumentEditPanel(DataStore _putItHere, MultimediaFactory _mediaProducer, Dimension wantedSize);
    public Instrument getInstrument(DataStore _putItHere);
    public Image getSimpleGraphic(MultimediaFactory source, Dimension wantedSize);
    public Instrument getDummyInstrument();
}
