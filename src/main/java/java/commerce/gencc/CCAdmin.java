/*
 * Gives the administration side of the credit-card instrument. Both panel methods build a
 * CCAdminPanel bound to the given DataStore, and getInstrument reads back whatever that store
 * holds. getSimpleGraphic loads a picture from the MultimediaFactory and scales it to fit a
 * requested size, and getDummyInstrument gives an instrument with every field null.
 */
package java.commerce.gencc;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.commerce.base.DataStore;
import java.commerce.base.Instrument;
import java.commerce.base.InstrumentAdministration;
import java.commerce.base.MultimediaFactory;

public class CCAdmin implements InstrumentAdministration {
    public Panel getNewInstrumentPanel(DataStore _putItHere, MultimediaFactory _mediaProducer, Dimension wantedSize) {
        return new CCAdminPanel(_putItHere, _mediaProducer);
    }
    
        public Panel getInstrumentEditPanel(DataStore _putItHere, MultimediaFactory _mediaProducer, Dimension wantedSize) {
            return new CCAdminPanel(_putItHere, _mediaProducer);
        }
        /**
         * Any exception, including a failed cast when the store holds something other than an
         * Instrument, yields null instead of propagating.
         */
        public Instrument getInstrument(DataStore _putItHere) {
            try {
                return (Instrument) _putItHere.getObject();
            }
            catch (Exception e) { return null; }
        }
        
        public Image getSimpleGraphic(MultimediaFactory source, Dimension wantedSize) {
            try {
                // The button is never shown; it only serves as the component a MediaTracker
                // requires.
                Button b = new Button("Dummy");
                Image picture = source.getImage("jecf", "wellsfargo");
                MediaTracker tracker = new MediaTracker(b);                
                tracker.addImage(picture, 0);
                // Blocks until the picture is loaded, so getWidth and getHeight below report its
                // real size rather than -1.
                tracker.waitForAll();
                int w = picture.getWidth(null);
                int h = picture.getHeight(null);
                float w_ratio = (float)(wantedSize.width)/w;
                float h_ratio = (float)(wantedSize.height)/h;
                // Scales by the smaller ratio so the aspect is kept inside the box: a 200x100
                // picture for 100x100 gives ratios 0.5 and 1.0, so the else branch yields 100x50.
                if (w_ratio > h_ratio) {
                    w = (int)(w*h_ratio);
                    h = wantedSize.height;
                }
                else {
                    h = (int)(h*w_ratio);
                    w = wantedSize.width;
                }
                Image scaledPicture = picture.getScaledInstance(w, h, Image.SCALE_DEFAULT);
                tracker.addImage(scaledPicture, 0);
                tracker.waitForAll();
                return scaledPicture;
            }
            catch (Exception e) { return null; }       
        }

        public Instrument getDummyInstrument() {
            return new CCInstrument(null, null, null, null, null, null);
        }

    }
