/*
 * Holds one credit-card payment instrument (account number, expiry, cardholder name, billing
 * address, description and local alias) with plain accessors. Its picture is built by
 * getSimpleGraphic. A hidden Frame shared by all instances supplies off-screen images, and the
 * card picture is copied once per instance into theImage. Each call then copies that base, stamps
 * the field values on it through stampGraphic and scales the result to the requested size.
 * getVisualRepresentation wraps that picture in an ImageCanvas, falling back to a text label.
 */
package java.commerce.gencc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.commerce.base.ActionParameter;
import java.commerce.base.MultimediaFactory;
import java.commerce.gui.ImageCanvas;
import java.commerce.gui.gfx.txt.TextDraw;
import java.commerce.util.AddressRecord;

public class CCInstrument implements GenericCreditCard {

    protected String PAN;
    protected String expireDate;
    protected String cardholderName;
    protected AddressRecord billingAddress;
    protected String description;
    protected String localAlias;

    /**
     * Cached unstamped card picture; being transient, it is null after deserialization and is
     * rebuilt on the next getSimpleGraphic call.
     */
    private transient Image theImage;
    /**
     * Shared by every instance and created on the first getSimpleGraphic call.
     */
    private static transient Frame dummy=null;

    public CCInstrument(String description, String thePAN, String expires, String cardholderName, AddressRecord billingAddress, String localAlias) {
        this.description = description;
        this.PAN = thePAN;
        this.expireDate = expires;
        this.cardholderName = cardholderName;
        this.billingAddress = billingAddress;
        this.localAlias = localAlias;
    }


    //  Instrument
    public String getDescription() { return description; }
    public void setDescription(String desc) { description = desc; }
    public String getContext() { return "pay"; }
    /**
     * Matches the instrument type name that CassetteControl registers for CCAdmin.
     */
    public String getType() { return "CreditCard"; }
    /**
     * The local alias serves as the name and is also the first line stamped on the card picture.
     */
    public String getName() { return localAlias; }
    public void setName(String s) { localAlias = s; }

    public Component getVisualRepresentation(MultimediaFactory source, Dimension wantedSize) {
        try {
            Image bi = getSimpleGraphic(source, wantedSize);
            // Relies on the call above having created dummy; any exception in these steps gives
            // the "No Imagery" label instead.
            MediaTracker tracker = new MediaTracker(dummy);
            tracker.addImage(bi,0);
            tracker.waitForAll();
            return new ImageCanvas(bi);
        }
        catch (Exception e) {
            return new Label("No Imagery");
        }
    }

    
    
    public Image getSimpleGraphic(MultimediaFactory source, Dimension wantedSize) {
        try {
            if (dummy == null) {
                dummy = new Frame();
                // Creating the peer without showing the frame lets createImage return a usable
                // off-screen image rather than null.
                dummy.addNotify();
            }
            MediaTracker tracker = new MediaTracker(dummy);

            // The first call copies the loaded picture into an off-screen image and caches it in
            // theImage. Each call stamps a fresh copy of it, so new values never overlap old text.
            if (theImage==null) {
                Image picture = source.getImage("jecf", "wellsfargo");
                
                tracker.addImage(picture, 0);
                tracker.waitForAll();
                int w = picture.getWidth(null);
                int h = picture.getHeight(null);
                
                theImage = dummy.createImage(w, h);
                theImage.getGraphics().drawImage(picture, 0, 0, null);
            }

            // Dimensions come from the cached copy, so every call scales from the full-size card.
            int w = theImage.getWidth(null);
            int h = theImage.getHeight(null);
            Image iBase = dummy.createImage(w, h);
            iBase.getGraphics().drawImage(theImage, 0, 0, null);

            // draw the instrument's values onto the card image
            stampGraphic(iBase);
    
            float w_ratio = (float)(wantedSize.width)/w;
            float h_ratio = (float)(wantedSize.height)/h;
            // Fits inside the requested box while keeping the aspect: a 300x180 card for 150x150
            // gives ratios 0.5 and about 0.83, so the else branch yields 150x90.
            if (w_ratio > h_ratio) {
                w = (int)(w*h_ratio);
                h = wantedSize.height;
            }
            else {
                h = (int)(h*w_ratio);
                w = wantedSize.width;
            }
            Image iFront = iBase.getScaledInstance(w, h, Image.SCALE_DEFAULT);

            // Waits until the scaled image is produced, so callers get one whose size is known.
            tracker.addImage(iFront, 0);
            tracker.waitForAll();
            return iFront;
        }
        catch (Exception e) {
            System.out.println(e);
            e.printStackTrace(System.out);
            return null;
        }
    }

    void stampGraphic(Image offImg) {
        try {
        // draw the instrument's values, black text with a white copy offset by one pixel
            Graphics g = offImg.getGraphics();
            
            Font font = new Font("Helvetica", Font.BOLD, 10);
            g.setColor(Color.black);    
            g.setFont(font);
            FontMetrics fm = g.getFontMetrics();
            
            int w = offImg.getWidth(null);
            int h = offImg.getHeight(null);
            
            // The second box is shifted one pixel right and down, so the white copy sits offset
            // from the black one; both boxes are one pixel narrower and shorter than the image.
            Rectangle box1 = new Rectangle(0,0,w-1,h-1);
            Rectangle box2 = new Rectangle(1,1,w-1,h-1);
            // Alias first, then two blank lines, then account number, expiry and name, each on its
            // own line; a null field appears as the text null.
            String sMain = localAlias + "\n\n\n" + PAN + "\n" + expireDate + "\n" + cardholderName;
            TextDraw.drawString(g, fm, sMain, box1, 2, 0, 2);
            
            g.setColor(Color.white);
            TextDraw.drawString(g, fm, sMain, box2, 2, 0, 2);
        }
        catch (Exception e) {
            System.out.println(e);
            e.printStackTrace(System.out);
        }
        
        
    }
    
    
    /* Every action parameter is accepted */
    public boolean accept(ActionParameter p) {
        return true;
    }

    public String getPAN() { return PAN; }
    public String getExpireDate() { return expireDate; }
    public String getCardholderName() { return cardholderName; }
    public AddressRecord getBillingAddress() { return billingAddress; }

    
    public void setPAN(String num) { PAN = num; }
    public void setExpireDate(String date) { expireDate = date; }
    public void setCardholderName(String name) { cardholderName = name; }
    public void setBillingAddress(AddressRecord billingAddress) { this.billingAddress = billingAddress; }
    
}
