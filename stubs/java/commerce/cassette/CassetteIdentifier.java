package java.commerce.cassette;

/**
 * Stand-in for the host framework's CassetteIdentifier: a cassette's name and version.
 */
public class CassetteIdentifier {
    private String name;
    private int major;
    private int minor;

    public CassetteIdentifier(String name, int major, int minor) {
        this.name = name;
        this.major = major;
        this.minor = minor;
    }

    public String toString() { return name + " " + major + "." + minor; }
}
