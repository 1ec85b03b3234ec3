/*
 * Solves the Arrhenius relation k = A·exp(−Ea/(R·T)) for whichever of rate constant,
 * pre-exponential constant, activation energy or temperature is left blank, in a small AWT/Swing
 * form. init builds two grid rows of labels and inputs with unit selectors, and wires Calculate to
 * go and Clear to clear. main hosts the applet in a centered Frame and must call init itself. go
 * converts the inputs to kcal/mol and Kelvin, computes the missing value, then converts it back to
 * the selected unit before writing it into the blank field.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Rrate extends Applet {

    private JButton cal = new JButton("Calculate");

    private JButton clear = new JButton("Clear");

    private static int appletW = 850, appletH = 150;

    private JTextField ktf = new JTextField(9);

    private JTextField atf = new JTextField(9);

    private JTextField etf = new JTextField(9);

    private JTextField ttf = new JTextField(9);

    /**
     * Scratch values that every branch of go overwrites; nothing reads them between calculations.
     */
    private double k, a, e, t;

    /**
     * Index 0 is Kelvin, 1 Celsius and 2 Fahrenheit; go tests the selected index, so this order
     * must stay in step with its branches.
     */
    private String[] tunits = { "Kelvin", "Celsius", "Fahrenheit" };

    private JComboBox tu;

    /**
     * Index 1 means kJ/mol; toKcal and fromKcal convert only for that index, so index 0 values are
     * taken as kcal/mol already.
     */
    private String[] gunits = { "<html> kCal/mol</html>", "<html>kJ/mol</html>" };

    private JComboBox gu1;

    /**
     * Gas constants in kJ/(mol·K) and kcal/(mol·K); their ratio serves as the kJ-to-kcal factor,
     * and only R enters the rate formulas because energies are kept in kcal/mol.
     */
    private double R1 = 0.0083144, R = 0.0019872;

    /**
     * Singleton instance of this class.
     */
    private static Rrate _instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static Rrate getRrate() {
        if ( _instance == null )
        {
            _instance = new Rrate();
        }
        return _instance;
    }

    public void init() {

        setSize(appletW, appletH);// 850,150

        setLayout(new BorderLayout());
        JPanel pt = new JPanel();
        // Two rows of four cells: the add order below puts each label directly above its matching
        // input.
        pt.setLayout(new GridLayout(2, 4));

        JPanel p1 = new JPanel();
        JPanel p2 = new JPanel();
        JPanel p3 = new JPanel();
        JPanel p4 = new JPanel();
        JPanel pk = new JPanel();
        JPanel pa = new JPanel();
        JPanel pe = new JPanel();
        JPanel pti = new JPanel();

        JPanel pt1 = new JPanel();

        p1.add(new JLabel("<html>Reaction Rate <i>k</i> (sec<sup>-1</sup>)</html>"));
        p2.add(new JLabel("<html>Constant <i>A</i> (sec<sup>-1</sup>)</html>"));
        p3.add(new JLabel("<html>Activation Energy <i>Ea</i></html>"));

        p4.add(new JLabel("<html>Temperature <i>T</i></html>"));

        pk.add(ktf);
        pa.add(atf);
        pe.add(etf);
        gu1 = new JComboBox(gunits);
        pe.add(gu1);
        pti.add(ttf);
        tu = new JComboBox(tunits);
        pti.add(tu);

        pt.add(p1);
        pt.add(p2);
        pt.add(p3);
        pt.add(p4);
        pt.add(pk);
        pt.add(pa);
        pt.add(pe);
        pt.add(pti);

        cal.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                go();
            }

        });
        clear.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                clear();
            }

        });
        setLayout(new BorderLayout());
        add(pt, BorderLayout.NORTH);
        add(pt1, BorderLayout.CENTER);
        pt1.add(cal);

        pt1.add(clear);
        cal.setBackground(Color.white);
        clear.setBackground(Color.white);
        tu.setBackground(Color.white);
        gu1.setBackground(Color.white);
        p1.setBackground(new Color(250, 245, 235));
        p2.setBackground(new Color(250, 245, 235));
        p3.setBackground(new Color(250, 245, 235));
        p4.setBackground(new Color(250, 245, 235));
        pk.setBackground(new Color(250, 245, 235));
        pa.setBackground(new Color(250, 245, 235));
        pe.setBackground(new Color(250, 245, 235));
        pti.setBackground(new Color(250, 245, 235));
        pt1.setBackground(new Color(245, 245, 245));
        pt.setBackground(new Color(255, 250, 240));

        clear();
    }

    public void clear() {
        ktf.setText("");
        atf.setText("");
        etf.setText("");
        ttf.setText("");
    }

    /**
     * Acts only when exactly one trimmed field is blank; with none or several blank, nothing
     * changes. Text that is not a number makes new Double throw NumberFormatException out of the
     * listener.
     */
    public void go() {
        String ks = ktf.getText().trim();
        String as = atf.getText().trim();
        String es = etf.getText().trim();
        String ts = ttf.getText().trim();
        if (ks.length() == 0 && as.length() > 0 && es.length() > 0 && ts.length() > 0) {

            a = new Double(as).doubleValue();
            e = (new Double(es)).doubleValue();
            t = (new Double(ts)).doubleValue();
            e = toKcal(e, gu1.getSelectedIndex());
            if (tu.getSelectedIndex() == 1) {
                t += 273.15;
            } else if (tu.getSelectedIndex() == 2) {
                // Fahrenheit to Kelvin: 212 °F gives 0.5556 × 180 + 273.15 = 373.15 K.
                t = 0.555555556 * (t - 32) + 273.15;
            }
            // Example: A = 1e13, Ea = 20 kcal/mol and T = 298.15 K give Ea/(R·T) ≈ 33.76, so k ≈
            // 0.0219 s⁻¹.
            k = a * Math.exp(-e / R / t);
            // The float cast shortens the displayed result to about seven significant digits.
            ktf.setText("" + (float) k);
        } else if (as.length() == 0 && ks.length() > 0 && es.length() > 0 && ts.length() > 0) {

            k = new Double(ks).doubleValue();
            e = (new Double(es)).doubleValue();
            t = (new Double(ts)).doubleValue();
            e = toKcal(e, gu1.getSelectedIndex());
            if (tu.getSelectedIndex() == 1) {
                t += 273.15;
            } else if (tu.getSelectedIndex() == 2) {
                t = 0.555555556 * (t - 32) + 273.15;
            }
            // Inverse of the rate formula: A = k·exp(Ea/(R·T)), with Ea already in kcal/mol.
            a = k * Math.exp(e / R / t);
            atf.setText("" + (float) a);
        } else if (es.length() == 0 && as.length() > 0 && ks.length() > 0 && ts.length() > 0) {

            a = new Double(as).doubleValue();
            k = (new Double(ks)).doubleValue();
            t = new Double(ts).doubleValue();
            // Only the temperature is converted here, because the energy is the unknown.
            if (tu.getSelectedIndex() == 1) {
                t += 273.15;
            } else if (tu.getSelectedIndex() == 2) {
                t = 0.555555556 * (t - 32) + 273.15;
            }
            // A and k must share a sign or the log yields NaN; the result is in kcal/mol until
            // fromKcal converts it to the selected unit.
            e = R * t * Math.log(a / k);
            e = fromKcal(e, gu1.getSelectedIndex());
            etf.setText("" + (float) e);
        } else if (ts.length() == 0 && as.length() > 0 && es.length() > 0 && ks.length() > 0) {
            a = new Double(as).doubleValue();
            e = (new Double(es)).doubleValue();
            k = (new Double(ks)).doubleValue();
            e = toKcal(e, gu1.getSelectedIndex());
            // Solves in Kelvin, T = Ea/(R·ln(A/k)); the result is positive only when A exceeds k,
            // and A equal to k divides by zero, giving infinity.
            t = e / R / Math.log(a / k);
            // Converts back from Kelvin to the selected unit, reversing the input conversions used
            // in the other branches.
            if (tu.getSelectedIndex() == 1) {
                t -= 273.15;
            } else if (tu.getSelectedIndex() == 2) {
                t = 32 + (t - 273.15) / 0.555555556;
            }

            ttf.setText("" + (float) t);
        }

    }

    // Converts an energy in kJ/mol to kcal/mol when unit index 1 is selected.
    public double toKcal(double e, int n) {
        // Example: 4.184 kJ/mol becomes 4.184 / 0.0083144 × 0.0019872 ≈ 1.000 kcal/mol.
        if (n == 1)
            e = e / R1 * R;

        return e;
    }

    // Converts an energy in kcal/mol to kJ/mol when unit index 1 is selected.
    public double fromKcal(double e, int n) {
        // Inverse of toKcal, so a value converted in and back again returns unchanged apart from
        // rounding.
        if (n == 1)
            e = e / R * R1;

        return e;
    }

    /**
     * Runs the calculator standalone in a new Frame; it builds its own Rrate and does not use the
     * instance from getRrate.
     */
    public static void main(String[] args) {

        Rrate applet = new Rrate();

        final Frame frame = new Frame();

        frame.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                // Disposing releases the window; the JVM is not exited explicitly.
                frame.dispose();

            }

        });

        frame.setTitle("Reaction Rate Calculator 1.0");
        frame.add(applet, BorderLayout.CENTER);
        // No applet host is present, so init must run here to build the form before the frame is
        // shown.
        applet.init();
        frame.setSize(appletW, appletH);//850,150
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the frame by offsetting it by half of the leftover screen space on each axis.
        frame.setLocation((screenSize.width - frame.getSize().width) / 2,
                (screenSize.height - frame.getSize().height) / 2);
        
        frame.setVisible(true);

    }
}
