package no.callalia.syvelor.client.v2.entities;

import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/**
 * A tree node that keeps its children in the order of its comparator, which compares the
 * children (by their text, as a node shows its user object's).
 */
public class DefaultMutableTreeNodeWithComparator extends DefaultMutableTreeNode {
	private final Comparator comparator;

	public DefaultMutableTreeNodeWithComparator(Object userObject, Comparator comparator) {
		super(userObject);
		this.comparator = comparator;
	}

	@Override
	public void add(MutableTreeNode child) {
		super.add(child);
		children.sort(comparator);
	}
}
