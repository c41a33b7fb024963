/*
 * Edits a credit-card instrument kept in a DataStore. The constructor places widgets at fixed
 * coordinates, with a two-column grid of label and text-field pairs. It then fills the fields from
 * the CCInstrument the store currently holds, and only afterwards registers itself as the Apply
 * button's listener. On Apply, actionPerformed builds a new CCInstrument from the field texts,
 * stores it and commits, showing an error dialog if either step throws.
 */
package java.commerce.gencc;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.commerce.base.DataStore;
import java.commerce.base.MultimediaFactory;
import java.commerce.gui.InfoDialog;
import java.commerce.util.AddressRecord;

public class CCAdminPanel extends Panel implements java.awt.event.ActionListener 
{
    private DataStore putItHere;
    private MultimediaFactory mediaProducer;
    Panel editPanel;

    Label lbTitle;
    
    Label lbName;
    TextField editName;
    Label lbPAN;
    TextField editPAN;
    Label lbExpire;
    TextField editExpire;
    
    Label lbAddress1;
    TextField editAddress1;
    Label lbAddress2;
    TextField editAddress2;
    Label lbAddress3;
    TextField editAddress3;
    
    Button btApply;
    
    public CCAdminPanel(DataStore _putItHere, MultimediaFactory _mediaProducer) {
        super();
        putItHere = _putItHere;
        mediaProducer = _mediaProducer;

        // With no layout manager, each child keeps the bounds given by its reshape call inside
        // this 640x300 panel.
        setLayout(null);
        setSize(640, 300);
        setBackground(Color.lightGray);

        lbTitle = new Label("Generic Credit-Card Instrument Administration", Label.CENTER);
        lbTitle.reshape(10, 5, 620, 25);
        lbTitle.setFont(new Font("Dialog",Font.BOLD, 16));
        add(lbTitle);


        editPanel = new Panel();
        // Zero rows lets the grid grow with its children; with two columns, each label and the
        // field added after it share one row, so the add order sets the row order.
        editPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 2));
        editPanel.reshape(20, 40, 600, 200);
        editPanel.setBackground(Color.lightGray);

        Font lbFont = new Font("Dialog",Font.BOLD, 14);

        lbName = new Label("Name as it appears on card: ", Label.RIGHT);
        lbName.setFont(lbFont);
        editPanel.add(lbName);
        editName = new TextField();
        editPanel.add(editName);
        
        lbPAN = new Label("Credit-Card Account Number: ", Label.RIGHT);
        lbPAN.setFont(lbFont);
        editPanel.add(lbPAN);
        editPAN = new TextField();
        editPanel.add(editPAN);
        
        lbExpire = new Label("Expiration Date: ", Label.RIGHT);
        lbExpire.setFont(lbFont);
        editPanel.add(lbExpire);
        editExpire = new TextField();
        editPanel.add(editExpire);
        
        lbAddress1 = new Label("Billing Address 1: ", Label.RIGHT);
        lbAddress1.setFont(lbFont);
        editPanel.add(lbAddress1);
        editAddress1 = new TextField();
        editPanel.add(editAddress1);
        
        lbAddress2 = new Label("Billing Address 2: ", Label.RIGHT);
        lbAddress2.setFont(lbFont);
        editPanel.add(lbAddress2);
        editAddress2 = new TextField();
        editPanel.add(editAddress2);
        
        lbAddress3 = new Label("Billing Address 3: ", Label.RIGHT);
        lbAddress3.setFont(lbFont);
        editPanel.add(lbAddress3);
        editAddress3 = new TextField();
        editPanel.add(editAddress3);
        
        btApply = new Button("Apply Changes / Create Card");
        btApply.reshape(120, 260, 400, 30);
        btApply.setFont(new Font("Dialog",Font.PLAIN, 12));
        add(btApply);
        
        add(editPanel);
        // Lays out the grid now, so its label and field pairs get their sizes inside the panel's
        // fixed bounds.
        editPanel.layout();
        layout();

        // now that all widgets are created
        // we are ready to fill the fields from the object in the DataStore
        try {
            // If the store is empty, holds another type or throws, the catch below leaves the
            // fields blank; a null billing address throws at the address lines, leaving only PAN,
            // expiry and name filled.
            CCInstrument accnt = (CCInstrument)putItHere.getObject();
            if (accnt != null) {
                editPAN.setText(accnt.getPAN());
                editExpire.setText(accnt.getExpireDate());
                editName.setText(accnt.getCardholderName());
                AddressRecord a = accnt.getBillingAddress();
                editAddress1.setText(a.getAddress1());
                editAddress2.setText(a.getAddress2());
                editAddress3.setText(a.getAddress3());
            }
        }
        catch (Exception e) {
            // do nothing
        }

        btApply.addActionListener(this);
    }

    public void actionPerformed(java.awt.event.ActionEvent evt) {
        if (evt.getSource() == btApply) {
            // A fresh object replaces the stored one: the description is always the literal text
            // and the local alias is null, so neither carries over from the instrument shown when
            // the panel opened.
            CCInstrument accnt = new CCInstrument("Description", editPAN.getText(), editExpire.getText(), editName.getText(), new AddressRecord(editAddress1.getText(), editAddress2.getText(), editAddress3.getText()), null);
            try {
                putItHere.setObject(accnt);
                putItHere.commit();
            }
            catch (Exception e) {
                // Reached when either setObject or commit throws; the field contents stay as typed
                // so the user can edit and press Apply again.
                InfoDialog.doDialog("Invalid data", "Invalid submission, please edit and retry.");
            }
        }
    }

}
