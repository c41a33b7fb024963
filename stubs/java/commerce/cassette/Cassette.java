package java.commerce.cassette;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the host framework's Cassette: what a host calls on a cassette, and the registry
 * of instrument types that installed cassettes offer.
 */
public abstract class Cassette {
    private static final Map<String, String> instrumentTypes = new TreeMap<>();

    public abstract CassetteIdentifier getCurrentVersionIdentifier();
    public abstract void init();
    public abstract void install();
    public abstract void shutdown();

    protected void registerInstrumentType(String type, String administrationClassName) {
        instrumentTypes.put(type, administrationClassName);
    }

    public static Set<String> getInstrumentTypes() { return instrumentTypes.keySet(); }

    /**
     * The name of the administration class registered for the type, or null.
     */
    public static String getAdministrationClassName(String type) { return instrumentTypes.get(type); }
}
