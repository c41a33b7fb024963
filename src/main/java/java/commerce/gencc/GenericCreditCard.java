package java.commerce.gencc;

import java.commerce.base.ActionParameter;
import java.commerce.base.Instrument;
import java.commerce.util.AddressRecord;

/** Credit-card instrument holding the account number, expiration date,
 * cardholder name and billing address.
 */
public interface GenericCreditCard extends Instrument { 
    /**
     * Tells whether this card takes the given action parameter. CCInstrument accepts every one.
     */
    public boolean accept(ActionParameter p);

    /**
     * All card values are plain strings, and this interface checks no format.
     */
    public String getPAN();
    public String getExpireDate();
    public String getCardholderName();
    public AddressRecord getBillingAddress();

    public void setPAN(String value);
    public void setExpireDate(String value);
    public void setCardholderName(String value);
    public void setBillingAddress(AddressRecord a);

    }
