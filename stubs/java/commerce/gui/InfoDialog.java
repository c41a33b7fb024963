package java.commerce.gui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;

/**
 * Stand-in for the host framework's InfoDialog: a message in a window with an OK button.
 */
public class InfoDialog {
    /**
     * Opens the dialog and returns at once; OK closes it.
     */
    public static void doDialog(String title, String message) {
        Dialog dialog = new Dialog(new Frame(), title, false);
        dialog.add(new Label(message, Label.CENTER), BorderLayout.CENTER);
        Button ok = new Button("OK");
        ok.addActionListener(e -> dialog.dispose());
        dialog.add(ok, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setVisible(true);
    }
}
