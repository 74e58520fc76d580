/*
 * A Swing window for writing a new mail template, or editing an existing one, as HTML with a
 * subject line, then saving it through ServerConnection. Each constructor builds the widgets in
 * initComponents and puts an HTMLEditorKit-backed editor in the scroll pane. It then fills the
 * font list and wires the toolbar in addListeners. Toolbar changes go through setAttributeSet,
 * which styles the current selection or the text about to be typed. Caret moves go the other way
 * through showAttributes, which mirrors the character at the caret back into the toolbar, with
 * m_skipUpdate keeping the two directions from feeding each other. Saving builds a
 * VesselMailEntity and either updates it by id or adds it after a duplicate-subject check.
 */
package no.syvelor.client.v2.modules;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.StringReader;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import no.callalia.syvelor.client.v2.div.StaticHelpFunctions;
import no.callalia.syvelor.client.v2.entities.VesselMailEntity;
import no.callalia.syvelor.client.v2.guicomponents.AddEventFrame;
import no.callalia.syvelor.client.v2.network.ServerConnection;

import org.pushingpixels.flamingo.api.common.JCommandButtonPanel;

public class AddMailMalFrame extends JFrame {
	/**
	 * Only used to place this window relative to it.
	 */
	private AddEventFrame aef;
	private JCommandButtonPanel jcbp;
	private HTMLDocument document;
	private HTMLEditorKit editorKit;
	private String[] fontNames;
	/**
	 * Last family seen or chosen; starts empty so the first showAttributes call pushes the caret's
	 * family into the font combo.
	 */
	private String selectedFontName = "";
	/**
	 * Last size seen or chosen; starting at 0 means the first showAttributes call always differs
	 * and sets the size combo.
	 */
	private int selectedFontSize = 0;
	/**
	 * True only while showAttributes updates the toolbar, so the combo listeners it triggers do
	 * not restyle the text.
	 */
	protected boolean m_skipUpdate;
	/**
	 * Selection saved when the editor loses focus; -1 until the first focus loss, so
	 * setAttributeSet then sees an empty range.
	 */
	protected int m_xStart = -1;
	protected int m_xFinish = -1;

	private JEditorPane jTextPane1;
	/**
	 * False for a new mail and true for an edit; it picks the update or add branch in
	 * jButton2ActionPerformed.
	 */
	private boolean change = false;
	/**
	 * Server-side id sent with the entity; a new mail uses 0.
	 */
	private int id;
	private JButton jButton2;
	private JButton jButton3;
	private JButton jButton4;
	private JButton jButton5;
	private JComboBox jComboBox1;
	private JComboBox jComboBox2;
	private JLabel jLabel1;
	private JMenu jMenu1;
	private JMenuBar jMenuBar1;
	private JMenuItem jMenuItem1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel5;
	private JScrollPane jScrollPane1;
	private JToolBar.Separator jSeparator1;
	private JToolBar.Separator jSeparator3;
	private JTextField jTextField1;
	private JToggleButton jToggleButton1;
	private JToggleButton jToggleButton2;
	private JToggleButton jToggleButton3;
	private JToolBar jToolBar1;

	/**
	 * Creates new form AddMailMalFrame
	 */
	public AddMailMalFrame(AddEventFrame aef) {

		setTitle("Add Mail");
		this.aef = aef;
		this.id = 0;
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		this.fontNames = ge.getAvailableFontFamilyNames();
		// Must run before the editor is built, because it creates jScrollPane1, the combos and the
		// buttons used below.
		initComponents();
		jTextPane1 = new JEditorPane();
		jTextPane1.setContentType("text/html");
		jScrollPane1.setViewportView(jTextPane1);
		jScrollPane1.setViewportView(jTextPane1);
		editorKit = new HTMLEditorKit();
		jTextPane1.setEditorKit(editorKit);
		// The editor works on this document, so setAttributeSet and showAttributes read and style
		// the same text the pane shows.
		document = (HTMLDocument) editorKit
				.createDefaultDocument();
		jTextPane1.setDocument(document);
		// Falls back to index 0 when no family is named exactly "Arial"; otherwise the last exact
		// match is kept.
		int sel = 0;
		for (int i = 0; i < fontNames.length; i++) {
			if (fontNames[i].equals("Arial")) {
				sel = i;
			}
			jComboBox1.addItem(fontNames[i]);
		}
		// Listeners go on before the selections below, so those selections fire them. The editor
		// has no focus yet and m_xStart is -1, so the chosen family and size land in the input
		// attributes for the first typed text.
		addListeners();
		jComboBox1.setSelectedIndex(sel);
		// Index 4 of the size list is "12".
		jComboBox2.setSelectedIndex(4);
		jTextPane1.grabFocus();

		setLocationRelativeTo(aef);
		setVisible(true);
		StaticHelpFunctions.setDefaultFrameImages(this);
		pack();
	}

	/**
	 * Creates new form AddMailMalFrame
	 */
	public AddMailMalFrame(AddEventFrame aef, String subject, String html, int id) {
		// An edit keeps the caller's id, and change = true routes Save to the update call.
		this.id = id;
		this.change = true;
		this.aef = aef;
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		this.fontNames = ge.getAvailableFontFamilyNames();

		initComponents();
		setTitle("Edit Mail");
		// The subject cannot be changed while editing; the duplicate-subject check only runs for
		// new mails.
		jTextField1.setEditable(false);
		jTextPane1 = new JEditorPane();
		jTextPane1.setContentType("text/html");
		jScrollPane1.setViewportView(jTextPane1);
		editorKit = new HTMLEditorKit();
		jTextPane1.setEditorKit(editorKit);
		document = (HTMLDocument) editorKit
				.createDefaultDocument();

		// Parses the stored HTML into the fresh document at offset 0 before the pane shows it.
		StringReader sr = new StringReader(html);
		try {
			// A parse failure is printed only; the window still opens with whatever the document
			// holds.
			editorKit.read(sr, document, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		jTextPane1.setDocument(document);
		int sel = 0;
		for (int i = 0; i < fontNames.length; i++) {
			if (fontNames[i].equals("Arial")) {
				sel = i;
			}
			jComboBox1.addItem(fontNames[i]);
		}
		addListeners();
		jComboBox1.setSelectedIndex(sel);
		jComboBox2.setSelectedIndex(4);
		jTextPane1.grabFocus();
		jTextField1.setText(subject);
		this.jPanel2.setBackground(jToolBar1.getBackground());

		setLocationRelativeTo(aef);
		setVisible(true);
		StaticHelpFunctions.setDefaultFrameImages(this);
	}

	/**
	 * Wires the clipboard buttons, the caret and focus tracking, and the toolbar-to-text
	 * listeners; called once per constructor after the font list is filled.
	 */
	private void addListeners() {
		// Copy, Cut, Paste
		Action cutAction = new DefaultEditorKit.CutAction();
		// DefaultEditorKit actions act on the focused text component. The buttons are not
		// focusable, so the editor keeps focus and the action hits it.
		cutAction.putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/images/office/cut.gif")));
		jButton3.setAction(cutAction);
		jButton3.setText("");
		Action copyAction = new DefaultEditorKit.CopyAction();
		copyAction.putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/images/office/copy.gif")));
		jButton4.setAction(copyAction);
		jButton4.setText("");
		Action pasteAction = new DefaultEditorKit.PasteAction();
		pasteAction.putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/images/office/paste.gif")));
		jButton5.setAction(pasteAction);
		jButton5.setText("");

		// Keeps the toolbar and the typing style in step with the caret position.
		CaretListener clst = new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				int loc = e.getDot();
				// Past the last character there is no character to read, so the toolbar choices
				// are pushed into the input attributes instead. The size list holds only numeric
				// strings, so the parse succeeds.
				if (loc == document.getLength()) {
					// At the end of the text, new input takes the font chosen in the tool bar
					MutableAttributeSet inputAttributes = editorKit.getInputAttributes();

					inputAttributes.addAttribute("font-family", jComboBox1.getSelectedItem().toString()); //$NON-NLS-1$
					inputAttributes.addAttribute("font-size", Integer.parseInt(jComboBox2.getSelectedItem().toString()));

				} else {
					// Inside the text, the toolbar mirrors the attributes of the character element
					// at the caret.
					showAttributes(loc);
				}

			}
		};
		jTextPane1.addCaretListener(clst);

		ActionListener lst = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Records the chosen family so showAttributes can tell later whether the combo
				// must change.
				selectedFontName = jComboBox1.getSelectedItem().toString();
				MutableAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setFontFamily(attr, selectedFontName);
				setAttributeSet(attr);
				jTextPane1.grabFocus();
			}
		};
		jComboBox1.addActionListener(lst);

		lst = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int fontSize = 0;
				try {
					// A non-numeric item returns before anything is stored or styled.
					fontSize = Integer.parseInt(jComboBox2.getSelectedItem().toString());
				} catch (NumberFormatException ex) {
					return;
				}
				selectedFontSize = fontSize;
				MutableAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setFontSize(attr, fontSize);
				setAttributeSet(attr);
				jTextPane1.grabFocus();

			}
		};
		jComboBox2.addActionListener(lst);

		lst = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MutableAttributeSet attr = new SimpleAttributeSet();
				// The toggle's new state is applied as true or false, so pressing it again removes
				// bold from the same range.
				StyleConstants.setBold(attr, jToggleButton1.isSelected());
				setAttributeSet(attr);
				jTextPane1.grabFocus();
			}
		};
		jToggleButton1.addActionListener(lst);

		lst = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MutableAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setItalic(attr, jToggleButton2.isSelected());
				setAttributeSet(attr);
				jTextPane1.grabFocus();
			}
		};
		jToggleButton2.addActionListener(lst);

		lst = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MutableAttributeSet attr = new SimpleAttributeSet();
				StyleConstants.setUnderline(attr, jToggleButton3.isSelected());
				setAttributeSet(attr);
				jTextPane1.grabFocus();
			}
		};
		jToggleButton3.addActionListener(lst);

		// Keeps the selection when focus moves to the tool bar and back
		FocusListener flst = new FocusListener() {
			public void focusGained(FocusEvent e) {
				// Restores only after a selection has been saved at least once.
				if (m_xStart >= 0 && m_xFinish >= 0) {
					// If the caret sat at the start, setting the mark at the finish and moving the
					// dot back to the start rebuilds the selection in its original direction.
					if (jTextPane1.getCaretPosition() == m_xStart) {
						jTextPane1.setCaretPosition(m_xFinish);
						jTextPane1.moveCaretPosition(m_xStart);
					} else {
						jTextPane1.select(m_xStart, m_xFinish);
					}
				}
			}

			// A combo taking focus would hide the selection, so it is kept here for
			// setAttributeSet to use.
			public void focusLost(FocusEvent e) {
				m_xStart = jTextPane1.getSelectionStart();
				m_xFinish =jTextPane1.getSelectionEnd();
			}
		};
		jTextPane1.addFocusListener(flst);
	}

	/**
	 * Applies attributes to the current selection, or to the style of the next typed text when
	 * nothing is selected. Called from every toolbar listener.
	 */
	protected void setAttributeSet(AttributeSet attr) {
		// Set while showAttributes syncs the toolbar, so those combo events do not write back into
		// the document.
		if (m_skipUpdate) {
			return;
		}

		int xStart = jTextPane1.getSelectionStart();
		int xFinish = jTextPane1.getSelectionEnd();
		// When a combo holds focus, the pane's own selection is not used; the one saved in
		// focusLost is used instead.
		if (!jTextPane1.hasFocus()) {
			xStart = m_xStart;
			xFinish = m_xFinish;
		}
		// Selection 5..12 restyles 7 characters from offset 5. The false flag merges with the
		// existing attributes, so changing size keeps bold.
		if (xStart != xFinish) {
			document.setCharacterAttributes(xStart, xFinish - xStart, attr, false);
		} else {
			// With an empty range the attributes only affect what is typed next at the caret.
			MutableAttributeSet inputAttributes = editorKit.getInputAttributes();
			inputAttributes.addAttributes(attr);
		}
	}

	/**
	 * Reads the attributes of the character element at position p and sets the combos and toggles
	 * to match, changing only controls whose value differs.
	 */
	protected void showAttributes(int p) {
		m_skipUpdate = true;
		AttributeSet attributes = document.getCharacterElement(p).getAttributes();

		String name = StyleConstants.getFontFamily(attributes);
		if (!selectedFontName.equals(name)) {
			selectedFontName = name;

			// A non-editable JComboBox ignores an item not in its list, so an unknown family
			// leaves the combo as it was while selectedFontName still changes.
			jComboBox1.setSelectedItem(name);
		}
		int size = StyleConstants.getFontSize(attributes);
		if (selectedFontSize != size) {
			selectedFontSize = size;

			// For example, a size of 13 is not among the items, so the combo keeps its old value.
			jComboBox2.setSelectedItem(Integer.toString(selectedFontSize));
		}

		boolean bold = StyleConstants.isBold(attributes);
		if (bold != jToggleButton1.isSelected()) {
			jToggleButton1.setSelected(bold);
		}

		boolean italic = StyleConstants.isItalic(attributes);
		if (italic != jToggleButton2.isSelected()) {
			jToggleButton2.setSelected(italic);
		}

		boolean underline = StyleConstants.isUnderline(attributes);
		if (underline != jToggleButton3.isSelected()) {
			jToggleButton3.setSelected(underline);
		}
		// Cleared again so later toolbar use reaches setAttributeSet.
		m_skipUpdate = false;
	}

	/**
	 * Builds and lays out the widgets: the toolbar panel on top and the message panel with Save,
	 * subject and editor below. The editor itself is added later by the constructors.
	 */
	private void initComponents() {
		jPanel3 = new JPanel();
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jTextField1 = new JTextField();
		jButton2 = new JButton();
		jScrollPane1 = new JScrollPane();
		jPanel2 = new JPanel();
		jToolBar1 = new JToolBar();
		jComboBox1 = new JComboBox<String>();
		// The fixed size choices; the size listener parses these strings as integers.
		jComboBox2 = new JComboBox(new String[] {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "28", "36", "48", "72"});
		jSeparator3 = new JToolBar.Separator();
		jToggleButton1 = new JToggleButton();
		jToggleButton2 = new JToggleButton();
		jToggleButton3 = new JToggleButton();
		jSeparator1 = new JToolBar.Separator();
		jButton3 = new JButton();
		jButton4 = new JButton();
		jButton5 = new JButton();
		jPanel5 = new JPanel();
		jMenuBar1 = new JMenuBar();
		jMenu1 = new JMenu();
		jMenuItem1 = new JMenuItem();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// The edit constructor sets its own title after this method returns.
		setTitle("New Mail");
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent evt) {
				formComponentResized(evt);
			}
		});

		jPanel1.setBackground(new Color(227, 239, 255));
		jPanel1.setBorder(BorderFactory.createTitledBorder(" Message "));
		jPanel1.setOpaque(false);

		jLabel1.setText("Subject:");

		jButton2.setText("Save");
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
						.addComponent(jScrollPane1)
						.addGroup(jPanel1Layout.createSequentialGroup()
							.addComponent(jButton2)
							.addPreferredGap(ComponentPlacement.UNRELATED)
							.addComponent(jLabel1)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(jTextField1)))
					.addContainerGap())
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
						.addComponent(jButton2)
						.addComponent(jLabel1)
						.addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
					.addContainerGap())
		);

		GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout.setHorizontalGroup(
			jPanel3Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel3Layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap())
		);
		jPanel3Layout.setVerticalGroup(
			jPanel3Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
					.addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap())
		);

		jToolBar1.setFloatable(false);
		jToolBar1.setRollover(true);

		// The routed handler has no body; the font change itself is made by the listener added in
		// addListeners.
		jComboBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jComboBox1ActionPerformed(evt);
			}
		});
		jToolBar1.add(jComboBox1);

		jToolBar1.add(jComboBox2);

		jToolBar1.add(jSeparator3);

		// Bold, italic and underline toggle on and off independently of each other.
		// Each button shows its own effect.
		jToggleButton1.setFont(new Font("Tahoma", Font.BOLD, 14));
		jToggleButton1.setText("  B  ");
		// Non-focusable toggles leave focus and the selection in the editor when clicked.
		jToggleButton1.setFocusable(false);
		jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jToggleButton1ActionPerformed(evt);
			}
		});
		jToolBar1.add(jToggleButton1);

		jToggleButton2.setFont(new Font("Tahoma", Font.ITALIC, 14));
		jToggleButton2.setText("I");
		jToggleButton2.setFocusable(false);
		jToggleButton2.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton2.setPreferredSize(new Dimension(43, 25));
		jToolBar1.add(jToggleButton2);

		jToggleButton3.setFont(new Font("Tahoma", Font.PLAIN, 14));
		jToggleButton3.setText("  U  ");
		jToggleButton3.setFocusable(false);
		jToggleButton3.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jToggleButton3ActionPerformed(evt);
			}
		});
		jToolBar1.add(jToggleButton3);

		jToolBar1.add(jSeparator1);

		// These icons are replaced when addListeners sets an Action carrying the same images.
		jButton3.setIcon(new ImageIcon(getClass().getResource("/images/office/cut.gif")));
		jButton3.setFocusable(false);
		jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
		jToolBar1.add(jButton3);

		jButton4.setIcon(new ImageIcon(getClass().getResource("/images/office/copy.gif")));
		jButton4.setFocusable(false);
		jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
		jToolBar1.add(jButton4);

		jButton5.setIcon(new ImageIcon(getClass().getResource("/images/office/paste.gif")));
		jButton5.setFocusable(false);
		jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
		jToolBar1.add(jButton5);

		GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
		jPanel5.setLayout(jPanel5Layout);
		// A stretchable empty panel at the end of the toolbar that takes up spare width.
		jPanel5Layout.setHorizontalGroup(
			jPanel5Layout.createParallelGroup(Alignment.LEADING)
				.addGap(0, 331, Short.MAX_VALUE)
		);
		jPanel5Layout.setVerticalGroup(
			jPanel5Layout.createParallelGroup(Alignment.LEADING)
				.addGap(0, 26, Short.MAX_VALUE)
		);

		jToolBar1.add(jPanel5);

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(Alignment.LEADING)
				.addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE)
		);
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel2Layout.createSequentialGroup()
					.addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap())
		);

		jMenu1.setText("File");

		jMenuItem1.setText("Close");
		jMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem1ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem1);

		jMenuBar1.add(jMenu1);

		setJMenuBar(jMenuBar1);

		// The toolbar panel keeps its preferred height, and the message panel takes all extra
		// vertical space.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(jPanel3, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pack();
	}

	/**
	 * Sends the subject and the editor's HTML to the server as a VesselMailEntity, then closes on
	 * success.
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {
		String subject = jTextField1.getText();
		try {
			// Returns the document serialized as HTML, including the formatting applied through
			// the toolbar.
			String content = jTextPane1.getText();
			
			VesselMailEntity me = new VesselMailEntity(subject, content, id);

			// After either server call the list is reloaded before the frame closes. Any exception
			// is printed and reported to the user, and the frame stays open.
			if (change) {
				ServerConnection.updateVesselMailEntity(me);
				ServerConnection.updateVesselMailEntities();
				this.dispose();
			} else {
				// Exact, case-sensitive comparison against every loaded subject; one match blocks
				// the add and keeps the window open.
				boolean found = false;
				for (int i = 0; i < ServerConnection.MAIL_MAL_LIST.size(); i++) {
					if (ServerConnection.MAIL_MAL_LIST.get(i).getSubject().equals(subject)) {
						found = true;
					}
				}
				if (found) {
					JOptionPane.showMessageDialog(this, "List already defined! Please change subject.", "Error", JOptionPane.ERROR_MESSAGE);
				} else {
					ServerConnection.addVesselMailEntity(me);
					ServerConnection.updateVesselMailEntities();
					this.dispose();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "The mail could not be saved.", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	// Checks that every character is valid in XML 1.0
	private boolean stripNonValidXMLCharacters(String in) {
		// Null or empty input counts as not valid.
		if (in == null || ("".equals(in))) {
			return false;
		}

		for (int i = 0; i < in.length(); i++) {
			char current = in.charAt(i);
			if ((current == 0x9) || (current == 0xA) || (current == 0xD) || ((current >= 0x20) && (current <= 0xD7FF)) || ((current >= 0x10000) && (current <= 0x10FFFF)) || ((current >= 0xE000) && (current <= 0xFFFD))) {
				// no action
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Has no body; resizing is handled by the GroupLayout.
	 */
	private void formComponentResized(ComponentEvent evt)
	{

	}

	/**
	 * Same effect as the window close button, which is set to DISPOSE_ON_CLOSE.
	 */
	private void jMenuItem1ActionPerformed(ActionEvent evt) {
		this.dispose();
	}

	private void jComboBox1ActionPerformed(ActionEvent evt) {

	}

	/**
	 * No body; bold is applied by the listener added in addListeners.
	 */
	private void jToggleButton1ActionPerformed(ActionEvent evt) {

	}

	private void jToggleButton3ActionPerformed(ActionEvent evt) {

	}

}
