package com.belvera.mqtt.test;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Console window of the test harness: the subscribed topics on the left and, on the right, a
 * running list of the decoded messages in the order they arrive.
 */
public class ConsumerFrame extends JFrame {

    private static ConsumerFrame theInstance;

    private final JList<String> topicList = new JList<>();
    private final JTextArea messageArea = new JTextArea();

    public static ConsumerFrame getInstance() {
        if (theInstance == null) {
            theInstance = new ConsumerFrame();
        }
        return theInstance;
    }

    public ConsumerFrame() {
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        messageArea.setEditable(false);
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(topicList), new JScrollPane(messageArea));
        splitPane.setDividerLocation(420);
        getContentPane().add(splitPane, BorderLayout.CENTER);
        setSize(1100, 700);
        setLocationRelativeTo(null);
    }

    public void setTopics(String[] topics) {
        topicList.setListData(topics);
    }

    /**
     * Adds one message under a header line with the time, the label and the topic. Messages arrive
     * on the broker's callback thread, so the text area is changed on the event dispatch thread.
     */
    public void appendInformationMessage(String label, String text, String topic) {
        String entry = "[" + new Date() + "] " + label + " (" + topic + ")" + text + "\n\n";
        SwingUtilities.invokeLater(() -> {
            messageArea.append(entry);
            messageArea.setCaretPosition(messageArea.getDocument().getLength());
        });
    }

}
