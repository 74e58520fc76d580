/*
 * Draws an icon inside the field's left padding, which setIcon widens to the icon's width plus six
 * pixels.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTextField;

/**
 * A text field for searching, with its icon drawn at its left.
 */
public class JSearchTextField extends JTextField {

	private Icon icon;

	/**
	 * The icon must not be null here, since its width sets the border.
	 */
	public void setIcon(Icon icon) {
		this.icon = icon;
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(0, icon.getIconWidth() + 6, 0, 0)));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (icon != null) {
			Insets insets = getBorder().getBorderInsets(this);
			// The icon's right edge sits 3 pixels left of where the text starts, and it is centred
			// vertically: a 16-high icon in a 24-high field is drawn at y 4.
			icon.paintIcon(this, g, insets.left - icon.getIconWidth() - 3, (getHeight() - icon.getIconHeight()) / 2);
		}
	}
}
