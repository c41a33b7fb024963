package java.commerce.cassette;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.commerce.base.DataStore;
import java.commerce.base.Instrument;
import java.commerce.base.InstrumentAdministration;
import java.commerce.base.MultimediaFactory;
import java.commerce.gui.ImageCanvas;
import java.io.File;

/**
 * Stand-in for the host program, and the start of this one: loads a cassette and opens the screens
 * of the instrument types it registers. Arguments: the cassette's class name, the DataStore's file.
 */
public class CassetteHost {
    public static void main(String[] args) throws Exception {
        Cassette cassette = (Cassette) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        cassette.init();
        cassette.install();
        DataStore store = new DataStore(new File(args[1]));
        MultimediaFactory media = new MultimediaFactory();

        Frame frame = new Frame(cassette.getCurrentVersionIdentifier().toString());
        frame.setLayout(new FlowLayout());
        for (String type : Cassette.getInstrumentTypes()) {
            InstrumentAdministration admin = (InstrumentAdministration)
                Class.forName(Cassette.getAdministrationClassName(type)).getDeclaredConstructor().newInstance();
            frame.add(new ImageCanvas(admin.getSimpleGraphic(media, new Dimension(120, 75))));
            Instrument instrument = admin.getInstrument(store);
            if (instrument == null) {
                frame.add(admin.getNewInstrumentPanel(store, media, new Dimension(640, 300)));
            }
            else {
                frame.add(admin.getInstrumentEditPanel(store, media, new Dimension(640, 300)));
                frame.add(instrument.getVisualRepresentation(media, new Dimension(240, 150)));
            }
        }
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cassette.shutdown();
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
    }
}
