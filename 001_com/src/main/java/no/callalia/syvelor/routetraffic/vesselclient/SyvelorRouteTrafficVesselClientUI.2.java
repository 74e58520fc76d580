package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main window of the vessel client: an undecorated, always-on-top frame that also owns three
 * further undecorated, always-on-top frames (filterFrame, malFrame, malNameFrame) built here and
 * shown only by other code. It also acts as a ContentListener and as an ActionListener.
 */
public class SyvelorRouteTrafficVesselClientUI extends javax.swing.JFrame implements ContentListener, ActionListener {

    /**
     * Builds the whole component tree. Every field is constructed first, so later steps may refer
     * to any of them in any order. The final pack() makes the frame displayable. As with all Swing
     * construction, this belongs on the event dispatch thread. Each listener only forwards to its
     * matching handler method.
     */
    private void initComponents() {

        filterFrame = new JFrame();
        jPanel7 = new JPanel();
        jPanel9 = new JPanel();
        jLabel4 = new JLabel();
        filterPanel = new JPanel();
        tripPanel = new JPanel();
        jPanel19 = new JPanel();
        jPanel10 = new JPanel();
        jButton7 = new JButton();
        jPanel26 = new JPanel();
        jButton64 = new JButton();
        jButton6 = new JButton();
        jScrollPane1 = new JScrollPane();
        jList3 = new JList();
        jLabel3 = new JLabel();
        jPanel23 = new JPanel();
        jPanel24 = new JPanel();
        jButton62 = new JButton();
        jPanel27 = new JPanel();
        jButton63 = new JButton();
        jButton65 = new JButton();
        jScrollPane5 = new JScrollPane();
        jList2 = new JList();
        jLabel10 = new JLabel();
        jPanel30 = new JPanel();
        jButton5 = new JButton();
        jButton66 = new JButton();
        jButton67 = new JButton();
        malFrame = new JFrame();
        jPanel8 = new JPanel();
        jPanel11 = new JPanel();
        jLabel5 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jList1 = new JList();
        jPanel12 = new JPanel();
        jButton10 = new JButton();
        jButton9 = new JButton();
        malNameFrame = new JFrame();
        jPanel13 = new JPanel();
        jPanel14 = new JPanel();
        jLabel7 = new JLabel();
        jPanel15 = new JPanel();
        jPanel17 = new JPanel();
        jPanel16 = new JPanel();
        jButton13 = new JButton();
        jButton14 = new JButton();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jButton17 = new JButton();
        jButton18 = new JButton();
        jButton19 = new JButton();
        jButton20 = new JButton();
        jButton21 = new JButton();
        jButton22 = new JButton();
        jButton55 = new JButton();
        jButton23 = new JButton();
        jButton24 = new JButton();
        jButton25 = new JButton();
        jButton26 = new JButton();
        jButton27 = new JButton();
        jButton28 = new JButton();
        jButton29 = new JButton();
        jButton30 = new JButton();
        jButton31 = new JButton();
        jButton32 = new JButton();
        jButton33 = new JButton();
        jButton34 = new JButton();
        jButton35 = new JButton();
        jButton36 = new JButton();
        jButton37 = new JButton();
        jButton38 = new JButton();
        jButton39 = new JButton();
        jButton40 = new JButton();
        jButton41 = new JButton();
        jButton42 = new JButton();
        jButton43 = new JButton();
        jButton44 = new JButton();
        jButton45 = new JButton();
        jButton46 = new JButton();
        jButton47 = new JButton();
        jButton48 = new JButton();
        jButton49 = new JButton();
        jButton50 = new JButton();
        jButton51 = new JButton();
        jLabel2 = new JLabel();
        jButton52 = new JButton();
        jTextField1 = new JTextField();
        jButton53 = new JButton();
        jButton54 = new JButton();
        createTripTemplateButton = new JButton();
        deleteTemplateButton = new JButton();
        servicePanel = new JPanel();
        jPanel21 = new JPanel();
        jButton56 = new JButton();
        jButton57 = new JButton();
        jScrollPane3 = new JScrollPane();
        jPanel22 = new JPanel();
        awayPanel = new JPanel();
        jLabel1 = new JLabel();
        jPanel32 = new JPanel();
        jButton74 = new JButton();
        signOnButton = new JButton();
        tripTemplateButton = new JButton();
        filterButton = new JButton();
        signOnOffButton = new JButton();
        cancelTripButton = new JButton();
        longWaitButton = new JButton();
        reduceCapacityButton = new JButton();
        adrButton = new JButton();
        createJourneyButton = new JButton();
        infoButton = new JButton();
        optionsButton = new JButton();
        editTripButton = new JButton();
        tripTabbedPane = new JTabbedPane();
        todaysPanel = new JPanel();
        jPanel25 = new JPanel();
        jPanel20 = new JPanel();
        jPanel4 = new JPanel();
        dynamicButtonPanel = new JPanel();
        userButton = new JButton();
        deviationMessageButton = new JButton();
        gateStateButton = new JButton();
        tomorrowPanel = new JPanel();
        jPanel1 = new JPanel();
        jPanel28 = new JPanel();
        jPanel5 = new JPanel();
        optionTomorrowButton = new JButton();
        cancelTomorrowButton = new JButton();
        revokeTomorrowButton = new JButton();
        jPanel29 = new JPanel();
        updateTomorrowTripsButton = new JButton();
        lastPaxLabel = new JLabel();
        tripDevButton = new JButton();
        jPanel3 = new JPanel();
        jPanel2 = new JPanel();
        jPanel18 = new JPanel();
        jPanel31 = new JPanel();
        mainVesselButton = new JButton();
        jLabel9 = new JLabel();
        timeLabel = new JLabel();
        backgroundPanel = new JPanel();

        // setUndecorated only works while the frame is not yet displayable; once it has been
        // packed or shown, the call throws IllegalComponentStateException. It must therefore stay
        // ahead of any pack() or setVisible(true) on filterFrame.
        filterFrame.setAlwaysOnTop(true);
        filterFrame.setUndecorated(true);

        jPanel7.setBackground(new Color(255, 255, 255));
        // The white background is never painted, because the panel is set non-opaque on the next
        // line; only the grey line border shows.
        jPanel7.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102)));
        jPanel7.setOpaque(false);

        // The label becomes 12 points larger than its default font, for example 12 to 24. The
        // result depends on the look and feel's default size.
        jLabel4.setFont(jLabel4.getFont().deriveFont(jLabel4.getFont().getSize()+12f));
        jLabel4.setText("Angi samband");

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        filterPanel.setLayout(new BorderLayout());

        tripPanel.setLayout(new GridLayout(1, 0));

        jPanel19.setLayout(new BorderLayout());

        jPanel10.setLayout(new BorderLayout());

        // Style 0 is Font.PLAIN. If the named family is not installed, AWT substitutes a default
        // face at the same size.
        jButton7.setFont(new Font("Tahoma", 0, 36));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel10.add(jButton7, BorderLayout.PAGE_START);

        jPanel26.setLayout(new GridLayout(2, 1));

        jButton64.setFont(new Font("Tahoma", 0, 36));
        jButton64.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton64ActionPerformed(evt);
            }
        });
        jPanel26.add(jButton64);

        jButton6.setFont(new Font("Tahoma", 0, 36));
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel26.add(jButton6);

        jPanel10.add(jPanel26, BorderLayout.SOUTH);

        // With both scroll bars disabled, list entries below the visible area cannot be reached by
        // dragging a bar. They come into view only if the list is scrolled by code, for example
        // through ensureIndexIsVisible.
        jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        // jList3 keeps the default selection mode, which allows multiple intervals. jList2 and
        // jList1 are limited to a single selection.
        jList3.setFont(jList3.getFont().deriveFont(jList3.getFont().getSize() + 12f));
        jList3.setSelectionBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
        jScrollPane1.setViewportView(jList3);

        jPanel10.add(jScrollPane1, BorderLayout.CENTER);

        jPanel19.add(jPanel10, BorderLayout.CENTER);

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getSize()+12f));
        jLabel3.setText("Tilgjengelige samband");
        jPanel19.add(jLabel3, BorderLayout.PAGE_START);

        tripPanel.add(jPanel19);

        jPanel23.setLayout(new BorderLayout());

        jPanel24.setLayout(new BorderLayout());

        jButton62.setFont(new Font("Tahoma", 0, 36));
        jButton62.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton62ActionPerformed(evt);
            }
        });
        jPanel24.add(jButton62, BorderLayout.PAGE_START);

        jPanel27.setLayout(new GridLayout(2, 1));

        jButton63.setFont(new Font("Tahoma", 0, 36));
        jButton63.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton63ActionPerformed(evt);
            }
        });
        jPanel27.add(jButton63);

        jButton65.setFont(new Font("Tahoma", 0, 36));
        jButton65.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton65ActionPerformed(evt);
            }
        });
        jPanel27.add(jButton65);

        jPanel24.add(jPanel27, BorderLayout.SOUTH);

        jScrollPane5.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane5.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        jList2.setFont(jList2.getFont().deriveFont(jList2.getFont().getSize() + 12f));
        // Only one entry can be selected at a time, so getSelectedValue covers the whole
        // selection.
        jList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList2.setSelectionBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
        jScrollPane5.setViewportView(jList2);

        jPanel24.add(jScrollPane5, BorderLayout.CENTER);

        jPanel23.add(jPanel24, BorderLayout.CENTER);

        jLabel10.setFont(jLabel10.getFont().deriveFont(jLabel10.getFont().getSize()+12f));
        jLabel10.setText("Valgte samband");
        jPanel23.add(jLabel10, BorderLayout.PAGE_START);

        tripPanel.add(jPanel23);

        filterPanel.add(tripPanel, BorderLayout.CENTER);

        jButton5.setFont(jButton5.getFont().deriveFont(jButton5.getFont().getSize()+6f));
        jButton5.setText("Lukk");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton66.setFont(jButton66.getFont().deriveFont(jButton66.getFont().getSize()+6f));
        jButton66.setText("Angi tjeneste");
        jButton66.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton66ActionPerformed(evt);
            }
        });

        jButton67.setFont(jButton67.getFont().deriveFont(jButton67.getFont().getSize()+6f));
        jButton67.setText("Gjenopprett");
        jButton67.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton67ActionPerformed(evt);
            }
        });

        GroupLayout jPanel30Layout = new GroupLayout(jPanel30);
        jPanel30.setLayout(jPanel30Layout);
        // The growable leading container gap pushes the three buttons to the right edge. Their
        // left-to-right order follows the order in which they are added here.
        jPanel30Layout.setHorizontalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel30Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton67)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton66)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton5))
        );
        jPanel30Layout.setVerticalGroup(
            jPanel30Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel30Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel30Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jButton66, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton67, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // 679 and 367 are only preferred sizes for filterPanel. Both can stretch to
        // Short.MAX_VALUE, so the frame's final size is decided by pack() or by whoever sizes
        // filterFrame.
        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel30, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, 679, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                .addComponent(jPanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel30, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout filterFrameLayout = new GroupLayout(filterFrame.getContentPane());
        filterFrame.getContentPane().setLayout(filterFrameLayout);
        filterFrameLayout.setHorizontalGroup(
            filterFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel7, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        filterFrameLayout.setVerticalGroup(
            filterFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // As with filterFrame, the undecorated flag has to be set before malFrame is first made
        // displayable.
        malFrame.setAlwaysOnTop(true);
        malFrame.setUndecorated(true);

        // Non-opaque, so the white set here does not get painted.
        jPanel8.setBackground(new Color(255, 255, 255));
        jPanel8.setOpaque(false);

        jLabel5.setBackground(new Color(255, 255, 255));
        jLabel5.setFont(jLabel5.getFont().deriveFont(jLabel5.getFont().getSize()+12f));
        jLabel5.setText("Velg vognløp");

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jList1.setFont(jList1.getFont().deriveFont(jList1.getFont().getSize() + 12f));
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList1.setSelectionBackground(StartRouteTrafficVesselClient.SELECTION_COLOR);
        jScrollPane2.setViewportView(jList1);

        jPanel12.setOpaque(false);

        jButton10.setFont(jButton10.getFont().deriveFont(jButton10.getFont().getSize()+6f));
        jButton10.setText("Velg");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton9.setFont(jButton9.getFont().deriveFont(jButton9.getFont().getSize()+6f));
        jButton9.setText("Avbryt");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jButton10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton9))
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButton10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jButton9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 172, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        GroupLayout malFrameLayout = new GroupLayout(malFrame.getContentPane());
        malFrame.getContentPane().setLayout(malFrameLayout);
        malFrameLayout.setHorizontalGroup(
            malFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        malFrameLayout.setVerticalGroup(
            malFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Must also be set before malNameFrame becomes displayable.
        malNameFrame.setAlwaysOnTop(true);
        malNameFrame.setUndecorated(true);

        jPanel13.setBackground(new java.awt.Color(255, 255, 255));

        jPanel14.setBackground(new Color(0, 0, 0));

        jLabel7.setBackground(new Color(255, 255, 255));
        // Style 0 is plain; the keyboard keys below use style 1, which is bold.
        jLabel7.setFont(new Font("Arial", 0, 24));
        jLabel7.setForeground(new Color(255, 255, 255));
        jLabel7.setText("Skriv inn navn på ny mal");

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Because the row count is non-zero, GridLayout ignores the 11 and derives the column
        // count as ceil(components / 4). With 41 components that gives ceil(41 / 4) = 11, so each
        // row holds 11 cells.
        jPanel16.setLayout(new GridLayout(4, 11));

        // Adding order fills the grid row by row. Digits and BS fill row one; the next 11 letters
        // fill row two; the following 11 fill row three; the last seven letters plus jLabel2 land
        // in row four.
        jButton13.setFont(new Font("Arial", 1, 24));
        jButton13.setText("1");
        jPanel16.add(jButton13);

        jButton14.setFont(new Font("Arial", 1, 24));
        jButton14.setText("2");
        jPanel16.add(jButton14);

        jButton15.setFont(new Font("Arial", 1, 24));
        jButton15.setText("3");
        jPanel16.add(jButton15);

        jButton16.setFont(new Font("Arial", 1, 24));
        jButton16.setText("4");
        jPanel16.add(jButton16);

        jButton17.setFont(new Font("Arial", 1, 24));
        jButton17.setText("5");
        jPanel16.add(jButton17);

        jButton18.setFont(new Font("Arial", 1, 24));
        jButton18.setText("6");
        jPanel16.add(jButton18);

        jButton19.setFont(new Font("Arial", 1, 24));
        jButton19.setText("7");
        jPanel16.add(jButton19);

        jButton20.setFont(new Font("Arial", 1, 24));
        jButton20.setText("8");
        jPanel16.add(jButton20);

        jButton21.setFont(new Font("Arial", 1, 24));
        jButton21.setText("9");
        jPanel16.add(jButton21);

        jButton22.setFont(new Font("Arial", 1, 24));
        jButton22.setText("0");
        jPanel16.add(jButton22);

        jButton55.setText("BS");
        jPanel16.add(jButton55);

        jButton23.setFont(new Font("Arial", 1, 24));
        jButton23.setText("Q");
        jPanel16.add(jButton23);

        jButton24.setFont(new Font("Arial", 1, 24));
        jButton24.setText("W");
        jPanel16.add(jButton24);

        jButton25.setFont(new Font("Arial", 1, 24));
        jButton25.setText("E");
        jPanel16.add(jButton25);

        jButton26.setFont(new Font("Arial", 1, 24));
        jButton26.setText("R");
        jPanel16.add(jButton26);

        jButton27.setFont(new Font("Arial", 1, 24));
        jButton27.setText("T");
        jPanel16.add(jButton27);

        jButton28.setFont(new Font("Arial", 1, 24));
        jButton28.setText("Y");
        jPanel16.add(jButton28);

        jButton29.setFont(new Font("Arial", 1, 24));
        jButton29.setText("U");
        jPanel16.add(jButton29);

        jButton30.setFont(new Font("Arial", 1, 24));
        jButton30.setText("I");
        jPanel16.add(jButton30);

        jButton31.setFont(new Font("Arial", 1, 24));
        jButton31.setText("O");
        jPanel16.add(jButton31);

        jButton32.setFont(new Font("Arial", 1, 24));
        jButton32.setText("P");
        jPanel16.add(jButton32);

        jButton33.setFont(new Font("Arial", 1, 24));
        jButton33.setText("Å");
        jPanel16.add(jButton33);

        jButton34.setFont(new Font("Arial", 1, 24));
        jButton34.setText("A");
        jPanel16.add(jButton34);

        jButton35.setFont(new Font("Arial", 1, 24));
        jButton35.setText("S");
        jPanel16.add(jButton35);

        jButton36.setFont(new Font("Arial", 1, 24));
        jButton36.setText("D");
        jPanel16.add(jButton36);

        jButton37.setFont(new Font("Arial", 1, 24));
        jButton37.setText("F");
        jPanel16.add(jButton37);

        jButton38.setFont(new Font("Arial", 1, 24));
        jButton38.setText("G");
        jPanel16.add(jButton38);

        jButton39.setFont(new Font("Arial", 1, 24));
        jButton39.setText("H");
        jPanel16.add(jButton39);

        jButton40.setFont(new Font("Arial", 1, 24));
        jButton40.setText("J");
        jPanel16.add(jButton40);

        jButton41.setFont(new Font("Arial", 1, 24));
        jButton41.setText("K");
        jPanel16.add(jButton41);

        jButton42.setFont(new Font("Arial", 1, 24));
        jButton42.setText("L");
        jPanel16.add(jButton42);

        jButton43.setFont(new Font("Arial", 1, 24));
        jButton43.setText("Ø");
        jPanel16.add(jButton43);

        jButton44.setFont(new Font("Arial", 1, 24));
        jButton44.setText("Æ");
        jPanel16.add(jButton44);

        jButton45.setFont(new Font("Arial", 1, 24));
        jButton45.setText("Z");
        jPanel16.add(jButton45);

        jButton46.setFont(new Font("Arial", 1, 24));
        jButton46.setText("X");
        jButton46.setToolTipText("X");
        jPanel16.add(jButton46);

        jButton47.setFont(new Font("Arial", 1, 24));
        jButton47.setText("C");
        jPanel16.add(jButton47);

        jButton48.setFont(new Font("Arial", 1, 24));
        jButton48.setText("V");
        jPanel16.add(jButton48);

        jButton49.setFont(new Font("Arial", 1, 24));
        jButton49.setText("B");
        jPanel16.add(jButton49);

        jButton50.setFont(new Font("Arial", 1, 24));
        jButton50.setText("N");
        jPanel16.add(jButton50);

        jButton51.setFont(new Font("Arial", 1, 24));
        jButton51.setText("M");
        jPanel16.add(jButton51);
        // The empty label is the 41st cell. Without it there would be 40 components, the grid
        // would drop to ceil(40 / 4) = 10 columns, and every row would wrap one key earlier.
        jPanel16.add(jLabel2);

        jButton52.setFont(new Font("Arial", 1, 24));
        jButton52.setText("MELLOMROM");

        GroupLayout jPanel17Layout = new GroupLayout(jPanel17);
        jPanel17.setLayout(jPanel17Layout);
        jPanel17Layout.setHorizontalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jButton52, GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
            .addComponent(jPanel16, GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
        );
        // The space bar has a fixed height of 59, while the key grid absorbs all extra vertical
        // space.
        jPanel17Layout.setVerticalGroup(
            jPanel17Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel17Layout.createSequentialGroup()
                .addComponent(jPanel16, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton52, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jTextField1.setFont(new Font("Arial", 1, 24));
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        jButton53.setFont(new Font("Arial", 0, 24));
        jButton53.setText("Avbryt");
        jButton53.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton53ActionPerformed(evt);
            }
        });

        jButton54.setFont(new Font("Arial", 0, 24));
        jButton54.setText("Lagre");
        jButton54.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton54ActionPerformed(evt);
            }
        });

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                        .addGap(0, 703, Short.MAX_VALUE)
                        .addComponent(jButton54)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton53))
                    .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
                    .addComponent(jPanel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
            .addComponent(jPanel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addComponent(jPanel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton53)
                    .addComponent(jButton54))
                .addContainerGap())
        );

        GroupLayout malNameFrameLayout = new GroupLayout(malNameFrame.getContentPane());
        malNameFrame.getContentPane().setLayout(malNameFrameLayout);
        malNameFrameLayout.setHorizontalGroup(
            malNameFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        malNameFrameLayout.setVerticalGroup(
            malNameFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        createTripTemplateButton.setFont(new Font("Arial", 0, 24));
        createTripTemplateButton.setText("Ny mal");
        createTripTemplateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                createTripTemplateButtonActionPerformed(evt);
            }
        });

        deleteTemplateButton.setFont(new Font("Arial", 0, 24));
        deleteTemplateButton.setText("Slett mal");
        deleteTemplateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteTemplateButtonActionPerformed(evt);
            }
        });

        // This preferred size is what a parent layout uses when servicePanel is placed. Nothing
        // here adds servicePanel to a container.
        servicePanel.setPreferredSize(new Dimension(200, 170));
        servicePanel.setLayout(new BorderLayout());

        jPanel21.setLayout(new BorderLayout());

        jButton56.setFont(new Font("Tahoma", 0, 36));
        jButton56.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton56ActionPerformed(evt);
            }
        });
        jPanel21.add(jButton56, BorderLayout.PAGE_END);

        jButton57.setFont(new Font("Tahoma", 0, 36));
        jButton57.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton57ActionPerformed(evt);
            }
        });
        jPanel21.add(jButton57, BorderLayout.PAGE_START);

        // As with the lists, with both bars off, content outside the viewport is reachable only by
        // scrolling from code.
        jScrollPane3.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        // The panel has no children. The two gaps only give it a preferred size of 853 by 382, so
        // the scroll pane has a viewport size to report.
        GroupLayout jPanel22Layout = new GroupLayout(jPanel22);
        jPanel22.setLayout(jPanel22Layout);
        jPanel22Layout.setHorizontalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 853, Short.MAX_VALUE)
        );
        jPanel22Layout.setVerticalGroup(
            jPanel22Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 382, Short.MAX_VALUE)
        );

        jScrollPane3.setViewportView(jPanel22);

        jPanel21.add(jScrollPane3, BorderLayout.CENTER);

        servicePanel.add(jPanel21, BorderLayout.CENTER);

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize()+10f));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text; the real text must be set by code before awayPanel is shown.
        jLabel1.setText("jLabel1");

        jButton74.setText("Valg");
        jButton74.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton74ActionPerformed(evt);
            }
        });

        GroupLayout jPanel32Layout = new GroupLayout(jPanel32);
        jPanel32.setLayout(jPanel32Layout);
        jPanel32Layout.setHorizontalGroup(
            jPanel32Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel32Layout.createSequentialGroup()
                .addContainerGap(372, Short.MAX_VALUE)
                .addComponent(jButton74)
                .addContainerGap())
        );
        jPanel32Layout.setVerticalGroup(
            jPanel32Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel32Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jButton74, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout awayPanelLayout = new GroupLayout(awayPanel);
        awayPanel.setLayout(awayPanelLayout);
        awayPanelLayout.setHorizontalGroup(
            awayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel32, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        awayPanelLayout.setVerticalGroup(
            awayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(awayPanelLayout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel32, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The HTML centre blocks break the caption onto two centred lines. Zero margins leave the
        // whole button face for the text.
        signOnButton.setText("<html><center>Logge</center><center>på</center></html>");
        signOnButton.setMargin(new Insets(0, 0, 0, 0));
        signOnButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                signOnButtonActionPerformed(evt);
            }
        });

        tripTemplateButton.setText("<html>Vognløp</html>");
        tripTemplateButton.setMargin(new Insets(0, 0, 0, 0));
        tripTemplateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tripTemplateButtonActionPerformed(evt);
            }
        });

        filterButton.setText("<html>Filter</html>");
        filterButton.setMargin(new Insets(0, 0, 0, 0));
        filterButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                filterButtonActionPerformed(evt);
            }
        });

        signOnOffButton.setText("<html><center>Logge</center><center>på/av</center></html>");
        // The action command differs from the visible text, so any handler that reads
        // getActionCommand() receives this string, not the caption.
        signOnOffButton.setActionCommand("<html>Aktivering</html>");
        signOnOffButton.setMargin(new Insets(0, 0, 0, 0));
        signOnOffButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                signOnOffButtonActionPerformed(evt);
            }
        });

        cancelTripButton.setText("<html>Innstille</html>");
        cancelTripButton.setMargin(new Insets(0, 0, 0, 0));
        cancelTripButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelTripButtonActionPerformed(evt);
            }
        });

        // The caption uses a line break, while the action command uses centred blocks. Comparing
        // the two will therefore never match.
        longWaitButton.setText("<html>Lang<br>ventetid</html>");
        longWaitButton.setActionCommand("<html><center>Lang</center><br><center>ventetid</center></html>");
        longWaitButton.setMargin(new Insets(0, 0, 0, 0));
        longWaitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                longWaitButtonActionPerformed(evt);
            }
        });

        reduceCapacityButton.setText("<html><center>Redusert</center><center>kapasitet</center></html>");
        reduceCapacityButton.setActionCommand("<html><center>Redusert</center><br><center>kapasitet</center></html>");
        reduceCapacityButton.setMargin(new Insets(0, 0, 0, 0));
        reduceCapacityButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reduceCapacityButtonActionPerformed(evt);
            }
        });

        adrButton.setText("<html><center>Farlig</center><center>last</center></html>");
        adrButton.setActionCommand("<html><center>Farlig</center><br><center>last</center></html>");
        adrButton.setMargin(new Insets(0, 0, 0, 0));
        adrButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adrButtonActionPerformed(evt);
            }
        });

        createJourneyButton.setText("<html><center>Opprette</center><center>tur</center></html>");
        createJourneyButton.setActionCommand("<html><center>Opprette</center><br><center>tur</center></html>");
        createJourneyButton.setMargin(new Insets(0, 0, 0, 0));
        createJourneyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                createJourneyButtonActionPerformed(evt);
            }
        });

        infoButton.setText("<html>Info</html>");
        infoButton.setMargin(new Insets(0, 0, 0, 0));
        infoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                infoButtonActionPerformed(evt);
            }
        });

        optionsButton.setText("<html>Valg</html>");
        optionsButton.setMargin(new Insets(0, 0, 0, 0));
        optionsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optionsButtonActionPerformed(evt);
            }
        });

        editTripButton.setText("<html><center>Endre</center><center>tur</center></html>");
        editTripButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editTripButtonActionPerformed(evt);
            }
        });

        // The listener is registered before any tab is added. The first addTab moves the selection
        // from -1 to 0 and fires stateChanged, so tripTabbedPaneStateChanged already runs during
        // construction, before the remaining components below are configured.
        tripTabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                tripTabbedPaneStateChanged(evt);
            }
        });

        todaysPanel.setBackground(new Color(255, 255, 255));
        todaysPanel.setOpaque(false);
        todaysPanel.setLayout(new BorderLayout());

        jPanel25.setLayout(new BorderLayout());
        todaysPanel.add(jPanel25, BorderLayout.CENTER);

        // Minimum and preferred width are both 635. Because the horizontal group uses
        // PREFERRED_SIZE as its minimum, the panel will not shrink below 635 even though 520 is
        // passed there.
        dynamicButtonPanel.setMinimumSize(new Dimension(635, 80));
        dynamicButtonPanel.setOpaque(false);
        dynamicButtonPanel.setPreferredSize(new Dimension(635, 80));
        // Zero columns with one row means each child added later becomes a new equal-width column,
        // with 5-pixel gaps between them.
        dynamicButtonPanel.setLayout(new GridLayout(1, 0, 5, 5));

        userButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                userButtonActionPerformed(evt);
            }
        });

        deviationMessageButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deviationMessageButtonActionPerformed(evt);
            }
        });

        gateStateButton.setFont(gateStateButton.getFont());
        // Initial caption, shown until code replaces it.
        gateStateButton.setText("Ukjent");
        gateStateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gateStateButtonActionPerformed(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addComponent(dynamicButtonPanel, GroupLayout.PREFERRED_SIZE, 520, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(userButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deviationMessageButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(gateStateButton))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(gateStateButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(deviationMessageButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(userButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dynamicButtonPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );

        GroupLayout jPanel20Layout = new GroupLayout(jPanel20);
        jPanel20.setLayout(jPanel20Layout);
        jPanel20Layout.setHorizontalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel20Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel20Layout.setVerticalGroup(
            jPanel20Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel20Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        todaysPanel.add(jPanel20, BorderLayout.SOUTH);

        // Tab order defines the indexes: 0 is this panel and 1 is tomorrowPanel. Code that reads
        // getSelectedIndex depends on this order.
        tripTabbedPane.addTab("I dag", todaysPanel);

        tomorrowPanel.setBackground(new Color(255, 255, 255));
        tomorrowPanel.setOpaque(false);
        tomorrowPanel.setLayout(new BorderLayout());

        jPanel1.setLayout(new BorderLayout());

        tomorrowPanel.add(jPanel1, BorderLayout.CENTER);

        jPanel5.setLayout(new GridLayout(1, 0, 5, 5));

        optionTomorrowButton.setText("<html>Valg</html>");
        optionTomorrowButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                optionTomorrowButtonActionPerformed(evt);
            }
        });
        jPanel5.add(optionTomorrowButton);

        cancelTomorrowButton.setText("<html>Innstille</html>");
        cancelTomorrowButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelTomorrowButtonActionPerformed(evt);
            }
        });
        jPanel5.add(cancelTomorrowButton);

        revokeTomorrowButton.setText("<html>Tilbakestille</html>");
        revokeTomorrowButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                revokeTomorrowButtonActionPerformed(evt);
            }
        });
        jPanel5.add(revokeTomorrowButton);

        jPanel29.setLayout(new GridLayout(1, 0, 5, 5));

        updateTomorrowTripsButton.setText("<html>Oppdater</html>");
        updateTomorrowTripsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                updateTomorrowTripsButtonActionPerformed(evt);
            }
        });
        jPanel29.add(updateTomorrowTripsButton);

        GroupLayout jPanel28Layout = new GroupLayout(jPanel28);
        jPanel28.setLayout(jPanel28Layout);
        jPanel28Layout.setHorizontalGroup(
            jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel28Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel29, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 384, Short.MAX_VALUE)
                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel28Layout.setVerticalGroup(
            jPanel28Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(GroupLayout.Alignment.LEADING, jPanel28Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel28Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel29, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                    .addComponent(jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        tomorrowPanel.add(jPanel28, BorderLayout.SOUTH);

        tripTabbedPane.addTab("I morgen", tomorrowPanel);

        lastPaxLabel.setFont(lastPaxLabel.getFont().deriveFont(lastPaxLabel.getFont().getSize()+10f));
        // getResource returns null if /images/users.png is not on the classpath, and ImageIcon
        // then throws a NullPointerException, so construction fails.
        lastPaxLabel.setIcon(new ImageIcon(getClass().getResource("/images/users.png")));

         tripDevButton.setText("<html><center>Tur-</center><center>informasjon</center></html>");
        // The action command is set separately from the two-line caption. Handlers see the command
        // string, not the caption.
        tripDevButton.setActionCommand("<html><center>Lang</center><br><center>ventetid</center></html>");
        tripDevButton.setMargin(new Insets(0, 0, 0, 0));
        tripDevButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tripDevButtonActionPerformed(evt);
            }
        });

        // Closing this frame ends the whole JVM, including the three auxiliary frames.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Syvelor Registration System");
        setAlwaysOnTop(true);
        // Must come before pack() at the end of this method, which makes the frame displayable.
        setUndecorated(true);
        // Every size change of the main frame runs formComponentResized, including the one caused
        // by pack() and by the first showing.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        jPanel3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel3.setLayout(new BorderLayout());

        jPanel18.setOpaque(false);
        jPanel18.setLayout(new BorderLayout());

        jPanel31.setOpaque(false);

        mainVesselButton.setFont(mainVesselButton.getFont().deriveFont(mainVesselButton.getFont().getSize()+10f));
        mainVesselButton.setText("Fartøy A");
        // Not focusable, so clicking it does not take keyboard focus from other components.
        mainVesselButton.setFocusable(false);
        mainVesselButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mainVesselButtonActionPerformed(evt);
            }
        });
        jPanel31.add(mainVesselButton);

        jPanel18.add(jPanel31, BorderLayout.WEST);

        jLabel9.setFont(jLabel9.getFont().deriveFont(jLabel9.getFont().getSize()+10f));
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel18.add(jLabel9, BorderLayout.CENTER);

        timeLabel.setFont(timeLabel.getFont().deriveFont(timeLabel.getFont().getSize()+10f));
        timeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // The sample time text gives the label its initial preferred width before the first real
        // update.
        timeLabel.setText("12:00:00");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel18, GroupLayout.DEFAULT_SIZE, 666, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timeLabel)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel18, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(timeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jPanel3.add(jPanel2, BorderLayout.PAGE_START);

        backgroundPanel.setLayout(new BorderLayout());
        jPanel3.add(backgroundPanel, BorderLayout.CENTER);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes every frame component to its preferred size and makes this frame displayable.
        // After this, setUndecorated on this frame would throw.
        pack();
    }

    // Variables declaration - do not modify
    private JPanel awayPanel;

    private JPanel backgroundPanel;

    private JButton adrButton;

    private JButton cancelTomorrowButton;

    private JButton cancelTripButton;

    private JButton createJourneyButton;

    private JButton createTripTemplateButton;

    private JButton deleteTemplateButton;

    private JButton deviationMessageButton;

    private JPanel dynamicButtonPanel;

    private JButton editTripButton;

    private JButton filterButton;

    private JFrame filterFrame;

    private JPanel filterPanel;

    private JButton gateStateButton;

    private JButton infoButton;

    private JButton jButton10;

    private JButton jButton13;

    private JButton jButton14;

    private JButton jButton15;

    private JButton jButton16;

    private JButton jButton17;

    private JButton jButton18;

    private JButton jButton19;

    private JButton jButton20;

    private JButton jButton21;

    private JButton jButton22;

    private JButton jButton23;

    private JButton jButton24;

    private JButton jButton25;

    private JButton jButton26;

    private JButton jButton27;

    private JButton jButton28;

    private JButton jButton29;

    private JButton jButton30;

    private JButton jButton31;

    private JButton jButton32;

    private JButton jButton33;

    private JButton jButton34;

    private JButton jButton35;

    private JButton jButton36;

    private JButton jButton37;

    private JButton jButton38;

    private JButton jButton39;

    private JButton jButton40;

    private JButton jButton41;

    private JButton jButton42;

    private JButton jButton43;

    private JButton jButton44;

    private JButton jButton45;

    private JButton jButton46;

    private JButton jButton47;

    private JButton jButton48;

    private JButton jButton49;

    private JButton jButton5;

    private JButton jButton50;

    private JButton jButton51;

    private JButton jButton52;

    private JButton jButton53;

    private JButton jButton54;

    private JButton jButton55;

    private JButton jButton56;

    private JButton jButton57;

    private JButton jButton6;

    private JButton jButton62;

    private JButton jButton63;

    private JButton jButton64;

    private JButton jButton65;

    private JButton jButton66;

    private JButton jButton67;

    private JButton jButton7;

    private JButton jButton74;

    private JButton jButton9;

    private JLabel jLabel1;

    private JLabel jLabel10;

    private JLabel jLabel2;

    private JLabel jLabel3;

    private JLabel jLabel4;

    private JLabel jLabel5;

    private JLabel jLabel7;

    private JLabel jLabel9;

    private JList jList1;

    private JList jList2;

    private JList jList3;

    private JPanel jPanel1;

    private JPanel jPanel10;

    private JPanel jPanel11;

    private JPanel jPanel12;

    private JPanel jPanel13;

    private JPanel jPanel14;

    private JPanel jPanel15;

    private JPanel jPanel16;

    private JPanel jPanel17;

    private JPanel jPanel18;

    private JPanel jPanel19;

    private JPanel jPanel2;

    private JPanel jPanel20;

    private JPanel jPanel21;

    private JPanel jPanel22;

    private JPanel jPanel23;

    private JPanel jPanel24;

    private JPanel jPanel25;

    private JPanel jPanel26;

    private JPanel jPanel27;

    private JPanel jPanel28;

    private JPanel jPanel29;

    private JPanel jPanel3;

    private JPanel jPanel30;

    private JPanel jPanel31;

    private JPanel jPanel32;

    private JPanel jPanel4;

    private JPanel jPanel5;

    private JPanel jPanel7;

    private JPanel jPanel8;

    private JPanel jPanel9;

    private JScrollPane jScrollPane1;

    private JScrollPane jScrollPane2;

    private JScrollPane jScrollPane3;

    private JScrollPane jScrollPane5;

    private JTextField jTextField1;

    private JLabel lastPaxLabel;

    private JButton longWaitButton;

    private JButton mainVesselButton;

    private JFrame malFrame;

    private JFrame malNameFrame;

    private JButton optionTomorrowButton;

    private JButton optionsButton;

    private JButton reduceCapacityButton;

    private JButton revokeTomorrowButton;

    private JPanel servicePanel;

    private JButton signOnButton;

    private JButton signOnOffButton;

    private JLabel timeLabel;

    private JPanel todaysPanel;

    private JPanel tomorrowPanel;

    private JButton tripDevButton;

    private JPanel tripPanel;

    private JTabbedPane tripTabbedPane;

    private JButton tripTemplateButton;

    private JButton updateTomorrowTripsButton;

    private JButton userButton;
    // End of variables declaration
}
