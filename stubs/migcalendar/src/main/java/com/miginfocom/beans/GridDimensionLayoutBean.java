// Stand-in for MiG Calendar: row sizes for a date area's rows and category sub rows.
package com.miginfocom.beans;

import com.miginfocom.util.gfx.geometry.SizeSpec;

public class GridDimensionLayoutBean
{
	private SizeSpec rowSizeNormal, subRowSizeLeaf, subRowSizeExpandedFolder, subRowSizeFoldedFolder;
	private boolean expandRowsToFit = true, expandSubRowsToFit = true;
	private int compressRowsFormat;

	public SizeSpec getRowSizeNormal()							{ return rowSizeNormal; }
	public void setRowSizeNormal(SizeSpec size)					{ rowSizeNormal = size; }
	public SizeSpec getSubRowSizeLeaf()							{ return subRowSizeLeaf; }
	public void setSubRowSizeLeaf(SizeSpec size)				{ subRowSizeLeaf = size; }
	/** Folders get no rows of their own in the plain grid; the sizes are kept. */
	public void setSubRowSizeExpandedFolder(SizeSpec size)		{ subRowSizeExpandedFolder = size; }
	public void setSubRowSizeFoldedFolder(SizeSpec size)		{ subRowSizeFoldedFolder = size; }
	/** Rows grow to fill the height that is left. */
	public boolean isExpandRowsToFit()							{ return expandRowsToFit; }
	public void setExpandRowsToFit(boolean b)					{ expandRowsToFit = b; }
	public void setExpandSubRowsToFit(boolean b)				{ expandSubRowsToFit = b; }
	public void setCompressRowsFormat(int format)				{ compressRowsFormat = format; }
}
