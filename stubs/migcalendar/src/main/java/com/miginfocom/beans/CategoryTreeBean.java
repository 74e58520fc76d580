// Stand-in for MiG Calendar: a tree of the depository's categories with a check box on each leaf.
package com.miginfocom.beans;

import com.miginfocom.ashape.interaction.InteractionEvent;
import com.miginfocom.ashape.interaction.InteractionListener;
import com.miginfocom.calendar.category.Category;
import com.miginfocom.calendar.category.CategoryDepository;
import com.miginfocom.util.MigUtil;
import com.miginfocom.util.PropertyKey;
import com.miginfocom.util.gfx.geometry.PlaceRect;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree's nodes are the categories under the root category. A click on a leaf's check box
 * flips its CHECK_SELECTED_KEY property ("checkClicked"); a click on its label flips
 * LABEL_SELECTED_KEY when labels are selectable ("labelClicked"). The check box is filled with the
 * category's "ctChkBb_l" paint and outlined with its "ctChkOl_l" paint.
 */
public class CategoryTreeBean extends JPanel
{
	public static final PropertyKey CHECK_SELECTED_KEY = PropertyKey.getKey("checkSelected");
	public static final PropertyKey LABEL_SELECTED_KEY = PropertyKey.getKey("labelSelected");

	private final JTree tree = new JTree((TreeModel) null);
	private final List<InteractionListener> listeners = new CopyOnWriteArrayList<>();
	private Object rootCategoryId;
	private Paint backgroundPaint;
	private boolean folderCheckVisible = true, leafLabelSelectable;
	private int leafCheckWidth = 12, folderCheckWidth, folderIconTextGap, leafRowHeight, folderRowHeight;
	private Font folderFont, leafSelectedFont;
	private Color folderForeground;
	private PlaceRect leafCheckPlaceRect;
	private Cursor leafCheckCursor, leafLabelCursor;

	public CategoryTreeBean()
	{
		super(new BorderLayout());
		tree.setOpaque(false);
		tree.setRootVisible(true);
		tree.setCellRenderer(new Renderer());
		tree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e)
			{
				treeClicked(e);
			}
		});
		add(tree, BorderLayout.CENTER);
	}

	public JTree getTree()
	{
		return tree;
	}

	/** Shows the categories under the one with the id, all rows expanded. */
	public void setRootCategoryId(String id)
	{
		rootCategoryId = id;
		final Category root = CategoryDepository.getCategory(id);
		tree.setModel(root == null ? null : new TreeModel() {
			public Object getRoot()									{ return root; }
			public Object getChild(Object parent, int i)			{ return CategoryDepository.getChildren(((Category) parent).getId()).get(i); }
			public int getChildCount(Object parent)					{ return CategoryDepository.getChildren(((Category) parent).getId()).size(); }
			public boolean isLeaf(Object node)						{ return ((Category) node).isLeaf(); }
			public int getIndexOfChild(Object parent, Object child)	{ return CategoryDepository.getChildren(((Category) parent).getId()).indexOf(child); }
			public void valueForPathChanged(TreePath path, Object value)	{ }
			public void addTreeModelListener(TreeModelListener l)	{ }
			public void removeTreeModelListener(TreeModelListener l)	{ }
		});
		for (int i = 0; i < tree.getRowCount() && i < 10000; i++)
			tree.expandRow(i);
	}

	public void addInteractionListener(InteractionListener l)
	{
		listeners.add(l);
	}

	private void treeClicked(MouseEvent e)
	{
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (path == null)
			return;
		Category cat = (Category) path.getLastPathComponent();
		Rectangle bounds = tree.getPathBounds(path);
		boolean onCheck = (cat.isLeaf() || folderCheckVisible) && e.getX() < bounds.x + checkWidth(cat) + 4;
		String command;
		if (onCheck) {
			cat.setProperty(CHECK_SELECTED_KEY, !MigUtil.isTrue(cat.getProperty(CHECK_SELECTED_KEY)), null);
			command = "checkClicked";
		} else if (cat.isLeaf() && leafLabelSelectable) {
			cat.setProperty(LABEL_SELECTED_KEY, !MigUtil.isTrue(cat.getProperty(LABEL_SELECTED_KEY)), null);
			command = "labelClicked";
		} else {
			command = "clicked";
		}
		tree.repaint();
		InteractionEvent ie = new InteractionEvent(this, command, cat, e);
		for (InteractionListener l : listeners)
			l.interactionOccured(ie);
	}

	private int checkWidth(Category cat)
	{
		return cat.isLeaf() ? leafCheckWidth : folderCheckVisible ? folderCheckWidth : 0;
	}

	private class Renderer extends DefaultTreeCellRenderer
	{
		public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean focus)
		{
			JLabel label = (JLabel) super.getTreeCellRendererComponent(t, value, false, expanded, leaf, row, false);
			Category cat = (Category) value;
			boolean labelSelected = leaf && MigUtil.isTrue(cat.getProperty(LABEL_SELECTED_KEY));
			// the bean's font, not the tree's: Substance replaces a tree's UI when its font changes
			label.setFont(!leaf && folderFont != null ? folderFont : labelSelected && leafSelectedFont != null ? leafSelectedFont : CategoryTreeBean.this.getFont());
			if (!leaf && folderForeground != null)
				label.setForeground(folderForeground);
			label.setOpaque(labelSelected);
			label.setBackground(labelSelected ? new Color(153, 200, 233) : null);
			label.setIcon(checkWidth(cat) > 0 ? new CheckIcon(cat, checkWidth(cat)) : null);
			label.setIconTextGap(leaf ? 4 : folderIconTextGap);
			return label;
		}
	}

	private static class CheckIcon implements Icon
	{
		private final Category cat;
		private final int size;

		CheckIcon(Category cat, int size)
		{
			this.cat = cat;
			this.size = size;
		}

		public int getIconWidth()		{ return size; }
		public int getIconHeight()		{ return size; }

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			Object fill = CategoryDepository.getOverride(cat.getId(), "ctChkBb_l", "paint");
			Object outline = CategoryDepository.getOverride(cat.getId(), "ctChkOl_l", "paint");
			((Graphics2D) g).setPaint(fill instanceof Paint ? (Paint) fill : Color.WHITE);
			g.fillRect(x, y, size - 1, size - 1);
			((Graphics2D) g).setPaint(outline instanceof Paint ? (Paint) outline : Color.GRAY);
			g.drawRect(x, y, size - 1, size - 1);
			if (MigUtil.isTrue(cat.getProperty(CHECK_SELECTED_KEY))) {
				g.setColor(Color.BLACK);
				g.drawLine(x + 2, y + size / 2, x + size / 3, y + size - 4);
				g.drawLine(x + size / 3, y + size - 4, x + size - 3, y + 2);
			}
		}
	}

	public void setBackgroundPaint(Paint p)						{ backgroundPaint = p; repaint(); }
	public void setShowsRootHandles(boolean b)					{ tree.setShowsRootHandles(b); }
	public void setFolderCheckVisible(boolean b)				{ folderCheckVisible = b; tree.repaint(); }
	public void setFolderCheckWidth(int width)					{ folderCheckWidth = width; tree.repaint(); }
	public void setFolderFont(Font f)							{ folderFont = f; tree.repaint(); }
	public void setFolderForeground(Color c)					{ folderForeground = c; tree.repaint(); }
	public void setFolderIconTextGap(int gap)					{ folderIconTextGap = gap; tree.repaint(); }
	public void setFolderRowHeight(int height)					{ folderRowHeight = height; }
	public void setLeafRowHeight(int height)					{ leafRowHeight = height; tree.setRowHeight(height); }
	public void setLeafCheckWidth(int width)					{ leafCheckWidth = width; tree.repaint(); }
	/** The check box sits at the start of the row; the place is kept. */
	public void setLeafCheckPlaceRect(PlaceRect r)				{ leafCheckPlaceRect = r; }
	public void setLeafCheckCursor(Cursor c)					{ leafCheckCursor = c; }
	public void setLeafLabelCursor(Cursor c)					{ leafLabelCursor = c; tree.setCursor(c); }
	public void setLeafLabelSelectable(boolean b)				{ leafLabelSelectable = b; }
	public void setLeafSelectedFont(Font f)						{ leafSelectedFont = f; }

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (backgroundPaint != null) {
			((Graphics2D) g).setPaint(backgroundPaint);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
}
