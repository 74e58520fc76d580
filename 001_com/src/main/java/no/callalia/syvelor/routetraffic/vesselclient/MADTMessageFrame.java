/*
 * One shared, borderless window that shows one notification at a time. setNotification overwrites
 * the subject, time, text and subject colour of the same components, so a new message replaces the
 * one on screen. Callers set the notification first and then make the window visible.
 */
package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import com.belvera.mqtt.entities.Notification;

/**
 * Shows one message to the bridge: its subject, time and text, coloured by its urgency, until the
 * crew presses "OK".
 */
public class MADTMessageFrame extends JFrame {

    private static MADTMessageFrame theInstance;

    private final JLabel subjectLabel = new JLabel();
    private final JLabel timeLabel = new JLabel();
    private final JTextArea contentArea = new JTextArea();
    private final JButton okButton = new JButton("OK");

    /**
     * The constructor is private, so this is the only way to get the window. It is built on the
     * first call.
     */
    public static MADTMessageFrame getInstance() {
        if (theInstance == null) {
            theInstance = new MADTMessageFrame();
        }
        return theInstance;
    }

    private MADTMessageFrame() {
        // The system close request is ignored, so the crew can dismiss the window only with OK.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setAlwaysOnTop(true);
        setUndecorated(true);

        // Each font is relative to the look and feel's default size: the subject is 12 points
        // larger and bold, the time 6 larger, the text 12 larger and the button 6 larger.
        subjectLabel.setFont(subjectLabel.getFont().deriveFont(Font.BOLD, subjectLabel.getFont().getSize() + 12f));
        // A label that is not opaque paints no background, so without this the red of an urgent
        // message would not show.
        subjectLabel.setOpaque(true);
        subjectLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        timeLabel.setFont(timeLabel.getFont().deriveFont(timeLabel.getFont().getSize() + 6f));
        contentArea.setFont(contentArea.getFont().deriveFont(contentArea.getFont().getSize() + 12f));
        contentArea.setEditable(false);
        contentArea.setLineWrap(true);
        contentArea.setWrapStyleWord(true);
        okButton.setFont(okButton.getFont().deriveFont(okButton.getFont().getSize() + 6f));
        okButton.addActionListener(e -> setVisible(false));

        JPanel top = new JPanel(new BorderLayout());
        top.add(subjectLabel, BorderLayout.CENTER);
        top.add(timeLabel, BorderLayout.SOUTH);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);

        getContentPane().setLayout(new BorderLayout(10, 10));
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(contentArea), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(800, 500);
    }

    /**
     * Urgent and high messages show red, the others in the window's colours.
     */
    public void setNotification(Notification notification) {
        subjectLabel.setText(notification.getSubject());
        // The timestamp is epoch milliseconds, formatted with a new formatter on each call. The
        // leading space indents the time slightly.
        timeLabel.setText(" " + new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(notification.getTimestamp())));
        contentArea.setText(notification.getContent());
        // setText leaves the caret at the end of the text, so moving it to 0 makes the scroll pane
        // show the start of a long message.
        contentArea.setCaretPosition(0);
        // Comparing from the constant side means a null urgency counts as not urgent rather than
        // throwing.
        boolean urgent = Notification.URGENCY_URGEN.equals(notification.getUrgency()) || Notification.URGENCY_HIGH.equals(notification.getUrgency());
        // Other urgencies take the content pane's colours, which also resets a subject left red by
        // the previous message.
        subjectLabel.setBackground(urgent ? Color.RED : getContentPane().getBackground());
        subjectLabel.setForeground(urgent ? Color.WHITE : getContentPane().getForeground());
    }
}
