package java.commerce.gencc;

import java.commerce.cassette.Cassette;
import java.commerce.cassette.CassetteIdentifier;
import java.net.URL;
import java.util.Date;

/**
 * Cassette whose install registers CCAdmin as the administration class for the "CreditCard"
 * instrument type.
 */
public class CassetteControl extends Cassette {
   private final static CassetteIdentifier myCassetteIdentifier =
   new CassetteIdentifier("gencc", 1, 1);
   private final static CassetteIdentifier[] dependencyIdentifiers =
   null;

   /* Information about the version of this Cassette */
   public CassetteIdentifier getCurrentVersionIdentifier() {
      return myCassetteIdentifier;
   }
   
   /**
    * No location is offered for fetching a newer version.
    */
   public URL[] getJCMForLatestVersion() {
      return null;
   }

   /* What, if any, Cassettes are we dependent on? */
   public CassetteIdentifier[] getDependencyIdentifiers() {
      return null;
   }

   /* Lifecycle interface */
   public void init() {
   }
   
   public void install() { 
      registerInstrumentType("CreditCard", "java.commerce.gencc.CCAdmin");
    }
   
   public void uninstall() {
   }
   
   public void shutdown() {
   }

   /* When does this Cassette expire? */
   public Date getExpirationDate() {
      // Returns the current time on every call.
      return new Date();
   }

   /* Can this Cassette check for a newer version? */
   protected boolean doUpdate(Date t) {
      // Never checks for a newer version.
      return false;
   }
   
}
