/*
 * Tests the credit-card cassette the way a host drives it. The cassette and its CCAdmin are
 * created by class name only. Panels are built over DataStores whose files live in a JUnit
 * temporary folder. The helpers reach into each panel's AWT components to type values, read them
 * back and fire its buttons. Results are checked by reading the stored file back through a new
 * DataStore.
 */
package gencc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.commerce.base.DataStore;
import java.commerce.base.InstrumentAdministration;
import java.commerce.base.MultimediaFactory;
import java.commerce.cassette.Cassette;
import java.commerce.gencc.CCInstrument;
import java.commerce.gui.ImageCanvas;
import java.commerce.util.AddressRecord;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What the cassette does, driven as the host drives it: the cassette and its administration class
 * created by name, over a DataStore in a temporary file.
 */
public class CreditCardCassetteTest {
    /**
     * The size passed to every panel request; CassetteHost asks for the same 640 by 300.
     */
    private static final Dimension PANEL_SIZE = new Dimension(640, 300);

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so card files never
     * carry over between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final MultimediaFactory media = new MultimediaFactory();
    /**
     * Created by name, as the host does. JUnit builds a new test object per test method, so each
     * test gets its own admin.
     */
    private final InstrumentAdministration admin = newInstance("java.commerce.gencc.CCAdmin");

    /**
     * Any reflective failure becomes an AssertionError: a missing class, no no-argument
     * constructor, or a constructor that throws. That lets field initializers call this without
     * handling checked exceptions. The cast is unchecked, so a wrong type only fails as a
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(String className) {
        try {
            return (T) Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    /**
     * Commits o to a new file, then returns a second DataStore on that file. Code under test
     * therefore gets a copy read back by deserialization, not the instance set here. o must be
     * serializable, or commit throws.
     */
    private DataStore storeHolding(Object o) throws Exception {
        File file = tmp.newFile();
        DataStore store = new DataStore(file);
        store.setObject(o);
        store.commit();
        return new DataStore(file);
    }

    /** The editor's fields in screen order: name, number, expiry, address 1 to 3. */
    private static List<TextField> fields(Panel panel) {
        List<TextField> fields = new ArrayList<>();
        // Looks exactly one level down: TextFields placed directly on the panel, or nested deeper,
        // are missed. Tests index the result by position, so a layout change silently shifts which
        // value lands in which field.
        for (Component c : panel.getComponents())
            if (c instanceof Panel)
                for (Component f : ((Panel) c).getComponents())
                    if (f instanceof TextField) fields.add((TextField) f);
        return fields;
    }

    /**
     * An empty field gives "", which is what the no-address and non-card cases expect.
     */
    private static List<String> texts(Panel panel) {
        List<String> texts = new ArrayList<>();
        for (TextField f : fields(panel)) texts.add(f.getText());
        return texts;
    }

    /**
     * Sends an ACTION_PERFORMED event straight to the panel, which must implement ActionListener,
     * once for each Button directly on it. The button's own listeners and the event queue are
     * bypassed.
     */
    private static void apply(Panel panel) {
        for (Component c : panel.getComponents())
            if (c instanceof Button)
                ((ActionListener) panel).actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
    }

    /**
     * A new card on every call, so a test may change it; its values match the expected lists
     * below.
     */
    private static CCInstrument card() {
        return new CCInstrument("Visa", "4111", "12/28", "Jane Doe", new AddressRecord("1 Main St", "Springfield", "USA"), "mine");
    }

    @Test
    public void installRegistersTheAdministrationClass() {
        // init before install, as CassetteHost does; the type registry in Cassette is static, so
        // it keeps this registration for later tests in the same JVM.
        Cassette cassette = newInstance("java.commerce.gencc.CassetteControl");
        cassette.init();
        cassette.install();
        String adminClass = Cassette.getAdministrationClassName("CreditCard");
        assertEquals("java.commerce.gencc.CCAdmin", adminClass);
        assertTrue(newInstance(adminClass) instanceof InstrumentAdministration);
        // CassetteIdentifier prints name, space, major, dot, minor, so this expects name gencc and
        // version 1.1.
        assertEquals("gencc 1.1", cassette.getCurrentVersionIdentifier().toString());
    }

    @Test
    public void applyCreatesAndCommitsACard() throws Exception {
        // The file does not exist yet, so the store starts empty.
        File file = new File(tmp.getRoot(), "card.ser");
        Panel panel = admin.getNewInstrumentPanel(new DataStore(file), media, PANEL_SIZE);
        List<String> values = asList("Jane Doe", "4111", "12/28", "1 Main St", "Springfield", "USA");
        for (int i = 0; i < values.size(); i++) fields(panel).get(i).setText(values.get(i));
        apply(panel);

        // A new DataStore has nothing held in memory, so this only passes if apply committed the
        // card to the file.
        CCInstrument card = (CCInstrument) new DataStore(file).getObject();
        AddressRecord a = card.getBillingAddress();
        assertEquals(values, asList(card.getCardholderName(), card.getPAN(), card.getExpireDate(),
            a.getAddress1(), a.getAddress2(), a.getAddress3()));
        // No field holds a description, so the panel itself must set "Description".
        assertEquals("Description", card.getDescription());
    }

    @Test
    public void editPanelShowsWhatTheStoreHolds() throws Exception {
        assertEquals(asList("Jane Doe", "4111", "12/28", "1 Main St", "Springfield", "USA"),
            texts(admin.getInstrumentEditPanel(storeHolding(card()), media, PANEL_SIZE)));

        CCInstrument noAddress = card();
        // A null billing address must give three empty address fields rather than fail.
        noAddress.setBillingAddress(null);
        assertEquals(asList("Jane Doe", "4111", "12/28", "", "", ""),
            texts(admin.getInstrumentEditPanel(storeHolding(noAddress), media, PANEL_SIZE)));

        // A stored object that is not a CCInstrument gives six empty fields.
        assertEquals(asList("", "", "", "", "", ""),
            texts(admin.getInstrumentEditPanel(storeHolding("not a card"), media, PANEL_SIZE)));
    }

    @Test
    public void failedApplyOpensTheInvalidDataDialog() {
        // The parent folder does not exist, so committing to this file cannot succeed; the panel
        // must report it and not throw.
        DataStore store = new DataStore(new File(tmp.getRoot(), "missing/card.ser"));
        apply(admin.getNewInstrumentPanel(store, media, PANEL_SIZE));
        boolean shown = false;
        // Window.getWindows also lists windows opened by earlier tests. AWT windows need a
        // display, since a Frame cannot be created in headless mode.
        for (Window w : Window.getWindows())
            shown |= w instanceof Dialog && w.isVisible() && "Invalid data".equals(((Dialog) w).getTitle());
        assertTrue(shown);
    }

    @Test
    public void getInstrumentGivesTheStoredCardOnly() throws Exception {
        assertEquals("4111", ((CCInstrument) admin.getInstrument(storeHolding(card()))).getPAN());
        assertNull(admin.getInstrument(storeHolding("not a card")));
    }

    @Test
    public void typePictureFitsTheWantedSizeKeepingItsAspect() {
        // The picture is 8:5. For 400 by 100, the height limits it: 100 high and 160 wide. For 120
        // by 300, the width limits it: 120 wide and 75 high.
        Image wide = admin.getSimpleGraphic(media, new Dimension(400, 100));
        assertEquals(asList(160, 100), asList(wide.getWidth(null), wide.getHeight(null)));
        Image tall = admin.getSimpleGraphic(media, new Dimension(120, 300));
        assertEquals(asList(120, 75), asList(tall.getWidth(null), tall.getHeight(null)));
    }

    @Test
    public void cardPictureIsACanvasAndTheCardStillSerializes() throws Exception {
        CCInstrument card = card();
        assertTrue(card.getVisualRepresentation(media, new Dimension(240, 150)) instanceof ImageCanvas);
        // Storing the card after its picture was built must still work, so building the picture
        // must leave the card serializable.
        assertEquals("12/28", ((CCInstrument) storeHolding(card).getObject()).getExpireDate());

        // A factory with no pictures at all; the cast below fails unless the card falls back to a
        // Label.
        MultimediaFactory noPictures = new MultimediaFactory() {
            public Image getImage(String collection, String name) { return null; }
        };
        Component none = card().getVisualRepresentation(noPictures, new Dimension(240, 150));
        assertEquals("No Imagery", ((Label) none).getText());
    }

    @Test
    public void dummyInstrumentHasTypeAndContextOnly() {
        // Type and context are set; the PAN stays null.
        CCInstrument dummy = (CCInstrument) admin.getDummyInstrument();
        assertEquals(asList("CreditCard", "pay", null), asList(dummy.getType(), dummy.getContext(), dummy.getPAN()));
    }
}
