/*
 * Tests drive the reaction rate calculator's Swing window the way a user would. find() takes the
 * visible frame from Frame.getFrames() and collects its text fields and combo boxes in the frame's
 * component order. Each helper relies on that shared state, so find() must run after the window is
 * shown. Each test fills the four fields, clicks buttons found by their label, and reads the
 * results back; closeFrames disposes every frame so the next test's find() sees only its own
 * window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Drives the calculator through the window that Rrate.main or PlugInRrate shows. */
public class RrateTest {

    /**
     * Set by find(); null until the window has been opened and found.
     */
    private Frame frame;

    /**
     * Indexes follow the depth-first order that collect returns: fields 0 to 3 are k, A, Ea, T and
     * units 0 and 1 are the Ea and T lists.
     */
    private List<Component> fields, units;

    @AfterEach
    public void closeFrames() {
        // Without disposing every frame after each test, earlier windows would stay visible and
        // find() could pick a stale one.
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            frames[i].dispose();
        }
    }

    /** Takes the shown calculator window and its fields (k, A, Ea, T) and unit lists (Ea, T). */
    private void find() {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            // If several frames are visible, the last one in the array is kept.
            if (frames[i].isVisible()) {
                frame = frames[i];
            }
        }
        fields = collect(frame, JTextField.class, new ArrayList<Component>());
        units = collect(frame, JComboBox.class, new ArrayList<Component>());
    }

    private void open() {
        Rrate.main(new String[0]);
        find();
    }

    /**
     * Walks the tree depth first, adding matching components in order and searching inside only
     * those containers that do not match.
     */
    private static List<Component> collect(Container c, Class<?> type, List<Component> out) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                out.add(children[i]);
            } else if (children[i] instanceof Container) {
                collect((Container) children[i], type, out);
            }
        }
        return out;
    }

    /**
     * Returns the first button whose text is exactly equal; a missing label fails the test with an
     * AssertionError.
     */
    private AbstractButton button(String text) {
        List<Component> buttons = collect(frame, AbstractButton.class, new ArrayList<Component>());
        for (int i = 0; i < buttons.size(); i++) {
            if (((AbstractButton) buttons.get(i)).getText().equals(text)) {
                return (AbstractButton) buttons.get(i);
            }
        }
        throw new AssertionError("no button " + text);
    }

    private void fill(String k, String a, String e, String t) {
        String[] values = { k, a, e, t };
        for (int i = 0; i < 4; i++) {
            ((JTextField) fields.get(i)).setText(values[i]);
        }
    }

    private String text(int field) {
        return ((JTextField) fields.get(field)).getText();
    }

    /** Presses Calculate and reads the given field as a number. */
    private double calculate(int field) {
        button("Calculate").doClick();
        return Double.parseDouble(text(field));
    }

    /**
     * The expected values below show the energy list at index 1 reading 41.84 like 10 at index 0,
     * and temperature index 1 reading 25 like 298.15 at index 0.
     */
    private void units(int energy, int temperature) {
        ((JComboBox) units.get(0)).setSelectedIndex(energy);
        ((JComboBox) units.get(1)).setSelectedIndex(temperature);
    }

    @Test
    public void mainShowsTheCalculatorWindow() {
        open();
        assertEquals("Reaction Rate Calculator 1.0", frame.getTitle());
        assertEquals(4, fields.size());
        assertEquals(2, units.size());
        assertTrue(button("Calculate").isShowing() && button("Clear").isShowing());
    }

    @Test
    public void plugInExecuteShowsTheCalculatorWindow() {
        new PlugInRrate().execute();
        find();
        assertEquals("Reaction Rate Calculator 1.0", frame.getTitle());
        fill("", "1e13", "10", "298.15");
        // The tolerance of 1e2 on about 4.677e5 allows for rounding in the displayed text.
        assertEquals(4.677e5, calculate(0), 1e2);
    }

    @Test
    public void calculateFillsTheBlankField() {
        open();
        fill("", "1e13", "10", "298.15");
        assertEquals(4.677e5, calculate(0), 1e2);
        // Each fill leaves exactly one field blank and checks that Calculate fills that field,
        // using the k from the first case.
        fill("4.68e5", "", "10", "298.15");
        assertEquals(1.0007e13, calculate(1), 1e9);
        fill("4.68e5", "1e13", "", "298.15");
        assertEquals(9.9996, calculate(2), 1e-3);
        fill("4.68e5", "1e13", "10", "");
        assertEquals(298.163, calculate(3), 1e-2);
    }

    @Test
    public void clearEmptiesAllFields() {
        open();
        fill("1", "2", "3", "4");
        button("Clear").doClick();
        for (int i = 0; i < 4; i++) {
            assertEquals("", text(i));
        }
    }

    @Test
    public void unitsAreReadAndWrittenInTheSelectedUnit() {
        open();
        units(1, 1);
        fill("", "1e13", "41.84", "25");
        assertEquals(4.677e5, calculate(0), 1e2);
        fill("4.68e5", "1e13", "", "25");
        assertEquals(41.838, calculate(2), 1e-2);
        fill("4.68e5", "1e13", "41.84", "");
        assertEquals(25.013, calculate(3), 1e-2);
        units(0, 2);
        // Temperature index 2 gives the same k for 77 as index 0 gives for 298.15.
        fill("", "1e13", "10", "77");
        assertEquals(4.677e5, calculate(0), 1e2);
        fill("4.68e5", "1e13", "10", "");
        assertEquals(77.023, calculate(3), 1e-2);
    }

    @Test
    public void anythingButOneBlankFieldChangesNothing() {
        open();
        // With two blank fields, Calculate leaves both empty.
        fill("", "", "10", "298.15");
        button("Calculate").doClick();
        assertEquals("", text(0));
        assertEquals("", text(1));
        fill("", "abc", "10", "298.15");
        // Text that is not a number makes the click throw NumberFormatException, and the blank k
        // field stays empty.
        assertThrows(NumberFormatException.class, () -> button("Calculate").doClick());
        assertEquals("", text(0));
        assertEquals("abc", text(1));
    }
}
