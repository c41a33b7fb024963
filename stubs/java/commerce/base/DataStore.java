package java.commerce.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stand-in for the host framework's DataStore: holds one object, kept in one file by Java
 * serialization.
 */
public class DataStore {
    private File file;
    private Object held;

    public DataStore(File file) {
        this.file = file;
    }

    /**
     * The object last set, else the one read back from the file, else null when there is no file.
     */
    public Object getObject() throws IOException, ClassNotFoundException {
        if (held == null && file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                held = in.readObject();
            }
        }
        return held;
    }

    public void setObject(Object o) {
        held = o;
    }

    public void commit() throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(held);
        }
    }
}
