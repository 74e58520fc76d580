/*
 * Base window for bunkering registrations, with an amount field, a time field and a history list.
 * Subclasses add rows with addField, send through register(amount, date, regDate) and fill the
 * list through loadHistory and setHistory. Each time the window is shown, the time field is reset
 * to now and the history is reloaded. Registrar parses the input and passes the entry time and the
 * entered time on separately.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Registers what was bunkered: the amount and when, sent to the server through a send queue, and
 * lists what the vessel has bunkered, newest first.
 */
public abstract class BunkeringFrame extends JFrame {

    /**
     * Parses the time field and, in subclasses, formats the history lines. SimpleDateFormat is
     * lenient by default, so an out-of-range field rolls over; for example, month 13 becomes
     * January of the next year.
     */
    protected final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Two columns and any number of rows, so each addField call adds one label and field row in
     * the order of the calls.
     */
    private final JPanel fields = new JPanel(new GridLayout(0, 2, 10, 10));
    private final JTextField amountField = new JTextField();
    private final JTextField timeField = new JTextField();
    private final JList<String> historyList = new JList<String>();

    protected BunkeringFrame(String title) {
        setTitle(title);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        addField("Mengde (liter)", amountField);
        addField("Tidspunkt (åååå-mm-dd tt:mm)", timeField);
        historyList.setFont(historyList.getFont().deriveFont(historyList.getFont().getSize() + 6f));
        JButton registerButton = new JButton("Registrer");
        registerButton.addActionListener(e -> register());
        JButton closeButton = new JButton("Lukk");
        closeButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(registerButton);
        buttons.add(closeButton);
        JPanel top = new JPanel(new BorderLayout());
        top.add(fields, BorderLayout.CENTER);
        top.add(buttons, BorderLayout.SOUTH);
        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(historyList), BorderLayout.CENTER);
        setSize(600, 600);
    }

    protected void addField(String label, JComponent field) {
        // Enlarges the field font by 6 points.
        field.setFont(field.getFont().deriveFont(field.getFont().getSize() + 6f));
        fields.add(new JLabel(label));
        fields.add(field);
    }

    @Override
    public void setVisible(boolean b) {
        // Only showing the window resets the time and reloads the history; hiding it leaves the
        // fields as they are.
        if (b) {
            timeField.setText(timeFormat.format(new Date()));
            loadHistory();
        }
        super.setVisible(b);
    }

    private void register() {
        try {
            // Needs whole litres after trimming: "1500" passes, while "1500.5" or an empty field
            // throws NumberFormatException and shows the warning.
            int amount = Integer.parseInt(amountField.getText().trim());
            long regDate = timeFormat.parse(timeField.getText().trim()).getTime();
            // The current time is passed as the entry time and the parsed field as the bunkering
            // time. The amount is cleared only on success, and the time field keeps its text.
            register(amount, System.currentTimeMillis(), regDate);
            amountField.setText("");
        } catch (NumberFormatException | ParseException e) {
            JOptionPane.showMessageDialog(this, "Angi mengde i hele liter og tidspunkt som åååå-mm-dd tt:mm.", getTitle(), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Queues the bunkering of amount at regDate, entered at date.
     */
    protected abstract void register(int amount, long date, long regDate);

    /**
     * Lists what the vessel has bunkered.
     */
    public abstract void loadHistory();

    /**
     * Replaces the whole list with the given lines.
     */
    protected void setHistory(Vector<String> lines) {
        historyList.setListData(lines);
    }
}
